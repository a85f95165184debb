/*
 * Wraps a BindingAction so a layout can bind it. The click adapter calls execute, which does
 * nothing when the command was built with a null action.
 */
package com.zalrotia.adcommon.binding.command;

/**
 * A view model's action that a layout binds to a view event (see viewadapter.view.ViewAdapter).
 */
public class BindingCommand {
    private final BindingAction execute;

    public BindingCommand(BindingAction execute) {
        this.execute = execute;
    }

    public void execute() {
        if (execute != null) {
            execute.call();
        }
    }
}

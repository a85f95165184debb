/*
 * The no-argument callback that BindingCommand.execute runs.
 */
package com.zalrotia.adcommon.binding.command;

/**
 * What a command runs when it takes no parameter.
 */
public interface BindingAction {
    void call();
}

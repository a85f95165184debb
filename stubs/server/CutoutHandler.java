package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stand-in for the cut-out (matting) service: POST /api/cutout/koutu.png with the photo's bytes as
 * the body. Pixels close in colour to the photo's top-left corner (the backdrop) become
 * transparent, and the answer is the result as PNG; a body that is no image gets status 400.
 */
public class CutoutHandler extends JsonHandler {
    /** The largest sum of the three channel differences still taken for the backdrop. */
    private static final int TOLERANCE = 60;

    @Override
    protected Object answer(HttpExchange exchange) throws IOException {
        if (!subPath(exchange).equals("koutu.png")) {
            return null;
        }
        BufferedImage photo = ImageIO.read(new ByteArrayInputStream(bytes(exchange)));
        if (photo == null) {
            send(exchange, 400, "text/plain", "not an image".getBytes(StandardCharsets.UTF_8));
            return SENT;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(cutout(photo), "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
        return SENT;
    }

    private static BufferedImage cutout(BufferedImage photo) {
        int backdrop = photo.getRGB(0, 0);
        BufferedImage out = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int rgb = photo.getRGB(x, y);
                out.setRGB(x, y, distance(rgb, backdrop) <= TOLERANCE ? 0 : rgb);
            }
        }
        return out;
    }

    private static int distance(int a, int b) {
        return Math.abs((a >> 16 & 0xff) - (b >> 16 & 0xff)) + Math.abs((a >> 8 & 0xff) - (b >> 8 & 0xff))
                + Math.abs((a & 0xff) - (b & 0xff));
    }
}

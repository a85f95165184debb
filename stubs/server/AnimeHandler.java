package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * Stand-in for the selfie-anime image service (POST form field image: the picture's Base64). It
 * draws a cartoon of the sent picture (colours cut to a few levels, dark outlines where the
 * brightness jumps) and answers {"log_id": n, "image": Base64 JPEG}; a request it cannot serve
 * gets {"log_id": n, "error_code": n, "error_msg": text}: no picture, one it cannot read, or one
 * whose sides are under 10 or over 5000 pixels or differ more than threefold.
 */
public class AnimeHandler extends JsonHandler {
    private static final int LEVELS = 4;
    private final AtomicLong logIds = new AtomicLong(System.currentTimeMillis());

    @Override
    protected Object answer(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("log_id", logIds.incrementAndGet());
        // Only the image field is read, and the access_token query parameter and the type and
        // mask_id fields are ignored; Baidu's own service refuses a request without a valid
        // access_token and draws a masked portrait for type anime_mask.
        String image = form(new String(bytes(exchange), StandardCharsets.UTF_8)).get("image");
        BufferedImage picture;
        if (image == null || image.isEmpty()) {
            error(answer, 216200, "empty image");
        } else if ((picture = decode(image)) == null) {
            error(answer, 216201, "image format error");
        } else if (!sizeFits(picture.getWidth(), picture.getHeight())) {
            error(answer, 216202, "image size error");
        } else {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ImageIO.write(cartoon(picture), "jpg", jpeg);
            answer.put("image", Base64.getEncoder().encodeToString(jpeg.toByteArray()));
        }
        return answer;
    }

    private static void error(Map<String, Object> answer, int code, String message) {
        answer.put("error_code", code);
        answer.put("error_msg", message);
    }

    /** Sides of 10 to 5000 pixels, the longer at most three times the shorter. */
    private static boolean sizeFits(int width, int height) {
        int shorter = Math.min(width, height);
        int longer = Math.max(width, height);
        return shorter >= 10 && longer <= 5000 && longer <= 3 * shorter;
    }

    private static BufferedImage decode(String base64) throws IOException {
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Posterised colours, and a dark line where the brightness differs much from a neighbour. */
    static BufferedImage cartoon(BufferedImage picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] luma = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                luma[y * width + x] = (299 * (rgb >> 16 & 0xff) + 587 * (rgb >> 8 & 0xff) + 114 * (rgb & 0xff)) / 1000;
            }
        }
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int here = luma[y * width + x];
                int right = luma[y * width + Math.min(x + 1, width - 1)];
                int below = luma[Math.min(y + 1, height - 1) * width + x];
                if (Math.abs(here - right) + Math.abs(here - below) > 48) {
                    out.setRGB(x, y, 0x202020);
                } else {
                    int rgb = picture.getRGB(x, y);
                    out.setRGB(x, y, level(rgb >> 16 & 0xff) << 16 | level(rgb >> 8 & 0xff) << 8 | level(rgb & 0xff));
                }
            }
        }
        return out;
    }

    /** The middle of the colour band the channel value falls in. */
    private static int level(int value) {
        int band = 256 / LEVELS;
        return Math.min(255, value / band * band + band / 2);
    }
}

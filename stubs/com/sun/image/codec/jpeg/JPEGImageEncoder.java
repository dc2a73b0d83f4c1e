// Stand-in for Sun's JDK-internal com.sun.image.codec.jpeg.JPEGImageEncoder (see JPEGCodec).
// Writes the image as JPEG with javax.imageio.
package com.sun.image.codec.jpeg;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGImageEncoder
{
    private final OutputStream dest;

    JPEGImageEncoder(OutputStream dest)
    {
        this.dest = dest;
    }

    public void encode(BufferedImage image) throws IOException
    {
        // the JDK's JPEG writer takes no alpha channel: draw the image onto white RGB first
        BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = rgb.createGraphics();
        g.drawImage(image, 0, 0, Color.WHITE, null);
        g.dispose();
        if (!ImageIO.write(rgb, "jpg", dest))
            throw new IOException("no JPEG writer");
    }
}

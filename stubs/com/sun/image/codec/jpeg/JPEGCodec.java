// Stand-in for Sun's JDK-internal com.sun.image.codec.jpeg.JPEGCodec, which left the JDK in
// Java 7 and which no registry serves. Only what Chart.save calls; the encoding is done by javax.imageio.
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec
{
    public static JPEGImageEncoder createJPEGEncoder(OutputStream dest)
    {
        return new JPEGImageEncoder(dest);
    }
}

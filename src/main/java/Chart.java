/*
 * Shows a bar chart of per-period counts for three classification series in a window, and can
 * export it. The constructor copies the three count arrays and fills a JFreeChart category
 * dataset. It then renders one fixed 500x300 image into bimg and shows that image in a label.
 * screenShot captures the frame's area on screen as PNG, while save encodes the stored bimg as
 * JPEG.
 */
import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

public class Chart extends JFrame
{
	/**
	 * Private copies of the caller's counts, one entry per period index, filled only by the
	 * constructor.
	 */
	int[] weil;
	int[] noeldeke;
	int[] blachere;
	/**
	 * Rendered once in the constructor and shared by the label and save, so changing the arrays
	 * later does not redraw it.
	 */
	BufferedImage bimg;
	Chart(int[] weil_h,int[] noeldeke_h,int[] blachere_h)
	{
		super("Query Results by Period");
		addWindowListener(
			new WindowAdapter()
			{
				public void windowClosing(WindowEvent ev)
				{
					// Closing only hides the frame, so it can be shown again and bimg stays
					// usable.
					setVisible(false);
				}
			});
 		weil = new int[weil_h.length];
		for (int i=0;i<weil_h.length;i++)
			weil[i]=weil_h[i];

		noeldeke = new int[noeldeke_h.length];
		for (int i=0;i<noeldeke_h.length;i++)
			noeldeke[i]=noeldeke_h[i];

		blachere = new int[blachere_h.length];
		for (int i=0;i<blachere_h.length;i++)
			blachere[i]=blachere_h[i];

	        String[] classif = {"Weil","Noeldeke","Blachere"};
		// Each array index maps to one of these four labels, so an array longer than four throws
		// ArrayIndexOutOfBoundsException, while a shorter array leaves its later periods without a
		// bar.
		String[] periods = {"Mecca 1", "Mecca 2", "Mecca 3", "Medina"};
      		 DefaultCategoryDataset data = new DefaultCategoryDataset();
		for (int i=0;i<weil.length;i++)
			data.addValue(weil[i], classif[0], periods [i]);
			
		for (int i=0;i<noeldeke.length;i++)
			data.addValue(noeldeke[i], classif[1], periods [i]);
		for (int i=0;i<blachere.length;i++)
			data.addValue(blachere[i], classif[2], periods [i]);
		// After the dataset come vertical bars, legend on, tooltips on and URLs off.
		JFreeChart chart = ChartFactory.createBarChart("Query Results by Period","Classification / Period","Num. of Appearances",data,PlotOrientation.VERTICAL,true,true,false);
		bimg = chart.createBufferedImage(500,300);		
		JLabel lblChart = new JLabel();
  		lblChart.setIcon(new ImageIcon(bimg));
	
  		getContentPane().add( lblChart );
		pack();
	}
	public File screenShot (String filename)
	{
		try
		{
			// get the frame dimensions
			Dimension screenSize = this.getSize();
			// Make a rectangle where the frame stands on the screen
			Rectangle screenRect = new Rectangle(getLocationOnScreen(), screenSize);

			// Make a 	robot
			Robot robot = new Robot();
			// Copy the screen area of the frame's size
			BufferedImage image = robot.createScreenCapture(screenRect);

			// Open an image file (a write only file)
			File f = new File(filename);
			// Always PNG, whatever extension filename carries.
			ImageIO.write(image,"png",f);
			return f;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	/**
	* to save the chart image as jpg file
	*/
	public void save(String filename) throws IOException
	{
		// .jpg is appended, so pass the name without an extension; any IOException from opening or
		// encoding reaches the caller.
		try (FileOutputStream fos = new FileOutputStream(filename+".jpg"))
		{            
			JPEGImageEncoder jpeg = JPEGCodec.createJPEGEncoder(fos);            
			jpeg.encode(bimg);
		} 
	}

}

/*
 * Creates a MainTemplate and calls its show method, whether loaded as an applet or run through
 * main.
 */
import javax.swing.JApplet;

public class QoraanApplet extends JApplet
{
    MainTemplate window;
    public QoraanApplet()
    {
        MainTemplate main_template  = new MainTemplate();
        System.out.println("Hello");
        main_template.show();
    }
    public static void main (String[] args)
    {
        new QoraanApplet();
    }
}

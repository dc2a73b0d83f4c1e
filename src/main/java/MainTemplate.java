/*
 * Swing front end for building, running and saving tagged-text queries. The query panel's input
 * becomes SQL text in the command field. Analyze sends that text URL-encoded to a web server and
 * reads back pairs of result and location lines, which fill the result panel. It also stores the
 * results in the static results vector and calls stats, which counts hits per sura under three
 * orderings into the period arrays and writes out.txt. Chart and Save read those arrays and that
 * vector, so they show the last analysis. ScreenMode and frame_size are shared by the Screen Size
 * button and the resize listener.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.SQLException;
import java.util.NoSuchElementException;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

public class MainTemplate extends JFrame
{
    Container c=getContentPane();
    JButton btnAnalize= new JButton("Analyze");
    JButton btnClear= new JButton("Clear");
    JButton btnOptionsScreen= new JButton("Screen Size");
    JButton btnQuery= new JButton("Query");
    JButton btnQuit= new JButton("Quit");
    JButton btnPrint= new JButton("Print");
    JButton btnChart= new JButton("Chart");
    JButton btnSave= new JButton("Save");
    /**
     * Holds the SQL text that Analyze sends and Save writes; Save is refused while it is empty.
     */
    JTextField txtSQLCommand = new JTextField("");
    JScrollPane scrlSQLCommand = new JScrollPane(txtSQLCommand);
    QueryPanel pnlQueryArea = new QueryPanel();
    JScrollPane scrlQueryArea;
    ResultPanel pnlResultArea = new ResultPanel();
    JScrollPane scrlResultArea;
    /**
     * Layout mode, cycled 0 → 1 → 2 → 0 by the Screen Size button and passed to the result panel
     * on every resize.
     */
    int ScreenMode = 0;
    /**
     * Filled by an analysis at the index of each result line, so a query may return at most
     * Constant.MAX_RESULTS_NUM lines.
     */
    long location[]= new long[Constant.MAX_RESULTS_NUM];
    Dimension frame_size = new Dimension();
    /**
     * Hit totals for the four periods, indexed 0 to 3 like the labels in stats; stats resets and
     * refills these in place, and they are what Chart receives.
     */
    int[] weilPeriods;
    int[] noeldekePeriods;
    int[] blacherePeriods;    
    /**
     * Result lines of the last analysis; writeToOutFile reads them, so Save uses the latest run
     * rather than the current field text.
     */
    static Vector results;
    Constant constant= new Constant("SqlProp.txt");
    
    /*==================================
    		Listeners
    ===================================*/

    
    public void CreatePopUpMenu()
	{    
        JPopupMenu popup = new JPopupMenu();
        JMenuItem menuItem = new JMenuItem();
        // Ctrl+X is only shown as the shortcut; the CutAction works on whichever text component
        // has focus.
        menuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, Event.CTRL_MASK));
        menuItem.getAccessibleContext().setAccessibleDescription("Cut");
        menuItem.setAction(new DefaultEditorKit.CutAction());
        menuItem.setText("Cut");
        popup.add(menuItem);
    }	
	
    /**
     * Resets the query panel, the command text and the result panel, and disables Save until a new
     * analysis succeeds.
     */
    public class btnClearListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            pnlQueryArea.Clear();
            txtSQLCommand.setText("");
            pnlResultArea.Clear();
            btnSave.setEnabled(false);
        }
    }
    
    public class btnSaveListener implements ActionListener {
    
    	public void actionPerformed(ActionEvent e) {
    		// The file-name dialog opens only when there is SQL text; otherwise a small modal
    		// error dialog is shown instead.
    		if (txtSQLCommand.getText() != null && txtSQLCommand.getText().length() > 0) {
    			// A fresh hidden JFrame is the parent, and the MainTemplate reference is passed in
    			// so the dialog can call writeToOutFile.
    			MyDialog md = new MyDialog(MainTemplate.this, new JFrame(), "Insert file name", true);
    			md.setVisible(true);
   			}
    		else {
    			JDialog d = new JDialog(new JFrame(), "Error!", true);
    			d.getContentPane().setLayout(new FlowLayout());
    			d.getContentPane().add(new JLabel("No query inserted!"));
    			d.setSize(150, 80);
    			d.setVisible(true);
   			}
    	}
    }
    
    /**
     * Modal file-name prompt; closing with OK or Enter hands the typed base name to the owner,
     * which adds its own extensions.
     */
    public static class MyDialog extends JDialog implements ActionListener {
    	public MyDialog(MainTemplate owner, JFrame fr, String s, boolean b) {
    		super(fr, s, b);
    		this.owner = owner;
    	
    		label = new JLabel("Insert file name:");
    		inp = new JTextField("");
    		okBt = new JButton("OK");
    		cancelBt = new JButton("Cancel");
    	
    		// A null layout means each control is placed by the fixed bounds below, all inside the
    		// 275×120 size set at the end.
    		getContentPane().setLayout(null);
    		label.setBounds(new Rectangle(5, 10, 105, 25));
    		inp.setBounds(new Rectangle(100, 10, 160, 25));
    		okBt.setBounds(new Rectangle(100, 50, 60, 25));
    		cancelBt.setBounds(new Rectangle(170, 50, 90, 25));
    	
    		inp.addActionListener(this);
    		okBt.addActionListener(this);
    		cancelBt.addActionListener(this);
    	
    		getContentPane().add(label);
    		getContentPane().add(inp);
    		getContentPane().add(okBt);
    		getContentPane().add(cancelBt);  
    	
    		setSize(275, 120);
    	}
    	
    	/**
    	 * The dialog hides first on any action. Pressing Enter in the field sends the field's own
    	 * text as the command, so it saves unless that text is exactly Cancel.
    	 */
    	public void actionPerformed(ActionEvent e) {
    		setVisible(false);
    		if (!e.getActionCommand().equals("Cancel"))
    			owner.writeToOutFile(inp.getText());
    	}
    	
    	JLabel label;
    	JTextField inp;
    	JButton okBt;
    	JButton cancelBt;
    	final MainTemplate owner;
    }
    
    public class btnChartListener implements ActionListener {
    
    	public void actionPerformed(ActionEvent e) {
    		// Chart receives whatever the period arrays hold now: all zeros before the first
    		// analysis, otherwise the totals from the last stats call.
    		Chart c = new Chart(weilPeriods, noeldekePeriods, blacherePeriods);
    		c.setVisible(true);
    	}
    }
    
    /**
     * Runs the query over a direct database connection instead of the web server, filling analysis
     * and location through SQLComm.
     */
    public class btnAnalizeListener implements ActionListener
    {
    	public void actionPerformed(ActionEvent e)
    	{
            SQLComm sql_command=new SQLComm();
            // A trailing space is appended to the query text before it is sent.
            String query= txtSQLCommand.getText()+" ";
            Vector analysis = new Vector();
            sql_command.CreateConn();
            try 
            {
                // An SQLException is shown in a dialog and execution carries on, so the panel is
                // still updated with whatever analysis holds.
                sql_command.ExecuteQuery(query,analysis,location);
            }
            catch(SQLException esql)
            {
        	JOptionPane.showMessageDialog(null,""+esql.getMessage(),"alert",JOptionPane.ERROR_MESSAGE);
            }  
            pnlResultArea.setQueryResult(analysis,location);
            try {
                // lastIndexOf of the last element is always the last position, that is size()-1;
                // with three results it passes 2.
                pnlResultArea.ShowResultsNum(analysis.lastIndexOf(analysis.lastElement()));
            }
            catch(NoSuchElementException ense)
            {
                // An empty vector makes lastElement throw, so -1 is passed, the same value
                // size()-1 gives for no results.
                pnlResultArea.ShowResultsNum(-1);
            }
            sql_command.CloseConn();    
    	}
    }
    
    /**
     * Analyze handler that runs the query through the web server, then updates the display,
     * enables Save and refreshes the statistics.
     */
    public class btnAnalizeListener2 implements ActionListener {
    
    	public void actionPerformed(ActionEvent e) {
            	String query= txtSQLCommand.getText()+" ";
            
            	// The SQL text goes in a single Query parameter; encoding turns spaces into '+'
            	// and escapes reserved characters.
            	query = "Query=" + URLEncoder.encode(query);
            
            	Vector analysis = new Vector();
            	try {
            		// The request URL is the configured server address followed by the encoded
            		// parameter.
            		URL url = new URL(constant.SERVLET_DIRECTORY + "?" + query);
            
            		try (BufferedReader server = new BufferedReader(new InputStreamReader(url.openStream()))) {
                        
                        String line;
                        int i = 0;
                        // each result line is followed by a line holding its location
                        while ((line = server.readLine()) != null) {
                            
                            analysis.addElement(line);
                            // The location line is trimmed and parsed as a long into the slot
                            // matching the result just added; a non-numeric line throws
                            // NumberFormatException.
                            location[i++] = Long.parseLong(server.readLine().trim());
                        }
            		}
                        // Runs only after the whole response is read; an IOException skips the
                        // panel update, Save enabling and stats.
                        pnlResultArea.setQueryResult(analysis,location);
                        pnlResultArea.ShowResultsNum(analysis.size()-1);
                        btnSave.setEnabled(true);
                        // The same vector object becomes the shared results, so Save writes
                        // exactly the lines shown.
                        results = analysis;
                        // Rewrites out.txt and the period arrays from these lines; each line must
                        // hold sura and verse numbers in the format stats parses.
                        stats(analysis);
                    }
            	catch (MalformedURLException me) {
                    System.out.println("Bad url\n" + me.getMessage());
                    JOptionPane.showMessageDialog(null,"Bad url of the web server\n"+me.getMessage(),"Warning",JOptionPane.ERROR_MESSAGE);
                    }
                catch (IOException ioe) {
                    JOptionPane.showMessageDialog(null,"Cannot connect to web server. Please contact admin@mail.example\n"+ioe.getMessage(),"Warning",JOptionPane.ERROR_MESSAGE);
                    System.out.println("IOException\n" + ioe.getMessage());
                    }
		
    	}
    }

    /**
     * Turns the query panel's input into SQL text, but only when check_data returns an empty
     * string.
     */
    public class btnQueryListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
    		String error=pnlQueryArea.check_data();
    		if(!error.equals(""))
    		{
    			// On a validation error the command field is set to the word error and the error
    			// text is shown in a dialog.
    			txtSQLCommand.setText("error");
    			JOptionPane.showMessageDialog(null,error,"alert",JOptionPane.ERROR_MESSAGE);
    			return;
    		}        
    		txtSQLCommand.setText(pnlQueryArea.Create_SQL_Command());
            // Clears the displayed result count, since the new SQL text has not been analysed yet.
            pnlResultArea.ClearResultNum();
    	}
    }


    public class btnQuitListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e )
        {
              dispose();
        }
    }

    
    /**
     * Cycles three layouts: 0 shows both areas, 1 hides the result panel, 2 hides the query area
     * and gives the result panel mode-2 size.
     */
    public class btnScreenSizeListener implements ActionListener
    {
        public void actionPerformed(ActionEvent e)
        {
            if(ScreenMode==0)
            {
                pnlResultArea.setVisible(false);
                scrlQueryArea.setVisible(true);
                ScreenMode=1;
            }
            else
                if(ScreenMode==1)
                {
                    // The panel is resized before it is shown, using the last frame size from the
                    // resize listener or the screen size set at start-up.
                    pnlResultArea.setPanelSize(2,frame_size);
                    pnlResultArea.setVisible(true);
                    scrlQueryArea.setVisible(false);
                    ScreenMode=2;
                }
                else
                {
                    // Going back to mode 0 resizes the panel for that mode; hiding and showing it
                    // again around the query area change re-applies its layout.
                    pnlResultArea.setPanelSize(0,frame_size);
                    pnlResultArea.setVisible(false);
                    scrlQueryArea.setVisible(true);
                    pnlResultArea.setVisible(true);
                    ScreenMode=0;
                }
        }
    }


    /**
     * Static nested listener holding an explicit owner reference, so closing the window disposes
     * that frame.
     */
    public static class frmCloseWindowListener extends WindowAdapter
    {
        public frmCloseWindowListener(MainTemplate owner) {
       	    this.owner = owner;
        }
        
       	final MainTemplate owner;
       	
    	public void windowClosing(WindowEvent e)
        {
            owner.dispose();
        }
    }

    
    /**
     * Static nested listener that keeps frame_size current and resizes the result panel for the
     * current ScreenMode whenever the frame changes size.
     */
    public static class frmResizeWindowListener extends ComponentAdapter 
    {
        public frmResizeWindowListener(MainTemplate owner) {
            this.owner = owner;
        }
        
       	final MainTemplate owner;
       	
        public void componentResized(ComponentEvent e)
        {
            // The event source is the frame this listener is added to, so the cast to JFrame holds
            // for the registration in the constructor.
            owner.frame_size=((JFrame)e.getSource()).getSize();
            System.out.println("frame size= ("+owner.frame_size.getWidth()+","+owner.frame_size.getHeight()+")");
            owner.pnlResultArea.setPanelSize(owner.ScreenMode,owner.frame_size);
            // revalidate makes the layout use the new panel size at once.
            owner.pnlResultArea.revalidate();
        }
    }
    
    
    public class btnPrintListener implements ActionListener
    {
        public void  actionPerformed(ActionEvent e) 
        {
            pnlResultArea.printReport();
        }
    } 


    /**
     * Opens a Cut/Copy/Paste menu at the click point on a right-button press in the SQL command
     * field.
     */
    public static class popupMouseListener extends MouseAdapter 
    {
        public popupMouseListener(MainTemplate owner) {
            this.owner = owner;
        }
        
       	final MainTemplate owner;
       	
        public void mousePressed(MouseEvent e) 
    	{
    		// button 3 is the right mouse button
    		if((e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0) 
    		{
    			// A new menu is built on each press, so nothing is kept between clicks.
    			JPopupMenu popup = new JPopupMenu();
    			JMenuItem mnuCut = new JMenuItem();
    			mnuCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, Event.CTRL_MASK));
    			mnuCut.getAccessibleContext().setAccessibleDescription("Cut");
    			// DefaultEditorKit actions work on the focused text component, here the command
    			// field that was clicked.
    			mnuCut.setAction(new DefaultEditorKit.CutAction());
    			mnuCut.setText("Cut");
    			popup.add(mnuCut);
    			JMenuItem mnuCopy = new JMenuItem();
    			mnuCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
    			mnuCopy.getAccessibleContext().setAccessibleDescription("Copy");
    			mnuCopy.setAction(new DefaultEditorKit.CopyAction());
    			mnuCopy.setText("Copy");
    			popup.add(mnuCopy);
    			JMenuItem mnuPaste = new JMenuItem();
    			mnuPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, Event.CTRL_MASK));
    			mnuPaste.getAccessibleContext().setAccessibleDescription("Paste");
    			mnuPaste.setAction(new DefaultEditorKit.PasteAction());
    			mnuPaste.setText("Paste");
    			popup.add(mnuPaste);
    			popup.show((Component)e.getSource(),e.getX(),e.getY());
    		}
    	}
    }
      
    /*==================================
    		Constructor
     ===================================*/
    
    public MainTemplate() {
       	// Each period array has four slots, one per label in stats; the loops clear them, though
       	// new int arrays are already zero.
       	weilPeriods = new int[4];
    	for (int i=0; i<weilPeriods.length;i++)
       		weilPeriods[i] = 0;
       	noeldekePeriods = new int[4];
    	for (int i=0; i<noeldekePeriods.length;i++)
    		noeldekePeriods[i] = 0;
       	blacherePeriods = new int[4];
    	for (int i=0; i<blacherePeriods.length;i++)
    		blacherePeriods[i] = 0;
       	
       	// Replaced with an empty vector so Save has something to iterate before any analysis.
       	results = new Vector();


       	JLabel lblHeader=new JLabel("The Tagged Qur'an",JLabel.CENTER);
       	JLabel lblTagsList= new JLabel("Tags List",JLabel.CENTER);
       	JLabel lblG= new JLabel("Group",JLabel.CENTER);
       	JLabel lblQTagsList= new JLabel("Quarr's Tags",JLabel.CENTER);
       	JLabel lblQ= new JLabel("quarry",JLabel.CENTER);
       	JLabel lblAnalizedText=new JLabel("Analyze Text", JLabel.LEFT);
       	JLabel lblOriginalText=new JLabel("Original Text", JLabel.LEFT);

        Toolkit tk = Toolkit.getDefaultToolkit(); 
        Dimension screenDim = tk.getScreenSize();
        // The frame covers the whole screen, and frame_size starts as the screen size so the
        // panels have dimensions before the first resize event.
        setSize(screenDim.width, screenDim.height);
        frame_size = screenDim;
        LayoutManager lytMainTemplate = new BoxLayout(c,BoxLayout.Y_AXIS);
        c.setLayout(lytMainTemplate);
        lblAnalizedText.setFont(new Font("Dialog", Font.BOLD, Constant.FONT_LIST_HEADER_SIZE));
        lblOriginalText.setFont(new Font("Dialog", Font.BOLD, Constant.FONT_LIST_HEADER_SIZE));


        setTitle("V 3.6");
        lblHeader.setFont(new Font("Dialog", Font.BOLD, Constant.FONT_HEADER_SIZE));
        JPanel pnlMainHeader=new JPanel();
        LayoutManager lytMainHeader = new BoxLayout(pnlMainHeader,BoxLayout.X_AXIS);
        pnlMainHeader.setLayout(lytMainHeader);
        pnlMainHeader.add(lblHeader);

		scrlQueryArea = new JScrollPane(pnlQueryArea);
		scrlQueryArea.createVerticalScrollBar();
		// The query area gets 90% of the screen width and 30% of its height.
		scrlQueryArea.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.9),(int)(screenDim.getHeight()*0.3f)));

		// getSize here returns the screen size set above, so the command field takes half the
		// screen width and a fixed 45-pixel height.
		scrlSQLCommand.setMaximumSize(new Dimension((int)(getSize().getWidth()/2),45));
		scrlSQLCommand.setPreferredSize(new Dimension((int)(getSize().getWidth()/2),45));

		JPanel pnlAnalizeLine=new JPanel();
		LayoutManager lytAnalizeLine = new BoxLayout(pnlAnalizeLine,BoxLayout.X_AXIS);
		pnlAnalizeLine.setLayout(lytAnalizeLine);

		pnlAnalizeLine.add(Box.createRigidArea(new Dimension(30,10)));
		pnlAnalizeLine.add(btnAnalize);
		pnlAnalizeLine.add(btnQuery);
		pnlAnalizeLine.add(btnChart);
		pnlAnalizeLine.add(btnSave);
		pnlAnalizeLine.add(btnClear);
		pnlAnalizeLine.add(btnOptionsScreen);
		pnlAnalizeLine.add(btnQuit);
		pnlAnalizeLine.add(btnPrint);
		pnlAnalizeLine.add(scrlSQLCommand);
		pnlAnalizeLine.add(Box.createHorizontalGlue());

        btnClear.addActionListener(new btnClearListener());
		btnChart.addActionListener(new btnChartListener());
		btnSave.addActionListener(new btnSaveListener());
		// Save starts disabled and is enabled only by a completed web-server analysis.
		btnSave.setEnabled(false);
		// Analyze is bound to the web-server handler.
		btnAnalize.addActionListener(new btnAnalizeListener2());
		btnOptionsScreen.addActionListener(new btnScreenSizeListener());
		btnQuery.addActionListener(new btnQueryListener());
		btnQuit.addActionListener(new btnQuitListener());
		btnPrint.addActionListener(new btnPrintListener());

		c.add(pnlMainHeader);
		c.add(Box.createRigidArea(new Dimension(10,10)));
		c.add(scrlQueryArea);
		c.add(Box.createRigidArea(new Dimension(5,10)));
		c.add(pnlAnalizeLine);
		c.add(pnlResultArea);

		c.add(Box.createRigidArea(new Dimension(5,30)));

		addWindowListener(new frmCloseWindowListener(this));
		addComponentListener(new frmResizeWindowListener(this));
		// The right-click menu is attached only to the SQL command field.
		txtSQLCommand.addMouseListener(new popupMouseListener(this));
	}
    
    public static void main(String [] args)
    {
        MainTemplate main_template=new MainTemplate();
        main_template.show();
    }
    
    /**
     * Counts result lines per sura under three orderings, sums them into the four period arrays
     * and writes a report to out.txt. Each table maps a position (index) to the sura printed as
     * originally; index 0 is skipped by every loop.
     */
    public void stats(Vector v) {
    	int[] weilCl = {-1, 96, 74, 73, 106, 111, 53, 81, 68, 87, 92, 89, 93, 94, 103, 100,
    					108, 102, 107, 109, 105, 113, 114, 112, 80, 97, 91, 85, 90, 95, 101,
    					75, 104, 77, 86, 70, 78, 79, 82, 84, 56, 88, 52, 69, 83, 99, 1, 51,
    					36, 50, 54, 44, 19, 20, 21, 23, 25, 26, 67, 37, 38, 43, 71, 55, 15, 76,
    					7, 72, 35, 27, 28, 17, 10, 11, 12, 6, 31, 34, 39, 40, 32, 42, 45, 46,
    					18, 16, 14, 41, 30, 29, 13, 64, 2, 98, 62, 65, 22, 4, 8, 47, 57, 3, 59,
    					24, 63, 33, 48, 110, 61, 60, 58, 49, 66, 9, 5};
    	int[] noeldekeCl = {-1, 96, 74, 111, 106, 108, 104, 107, 102, 105, 92, 90, 94, 93, 97, 86,
    						91, 80, 68, 87, 95, 103, 85, 73, 101, 99, 82, 81, 53, 84, 100, 79, 77,
    						78, 88, 89, 75, 83, 69, 51, 52, 56, 70, 55, 112, 109, 113, 114, 1, 54,
    						37, 71, 76, 44, 50, 20, 26, 15, 19, 38, 36, 43, 72, 67, 23, 21, 25, 17,
    						27, 18, 32, 41, 45, 16, 30, 11, 14, 12, 40, 28, 39, 29, 31, 42, 10, 34,
    						35, 7, 46, 6, 13, 2, 98, 64, 62, 8, 47, 3, 61, 57, 4, 65, 59, 33, 63,
    						24, 58, 22, 48, 66, 60, 110, 49, 9, 5};
    	int[] blachereCl = {-1, 96, 74, 106, 93, 94, 103, 91, 107, 86, 95, 99, 101, 100, 92, 82, 87, 80, 81,
    						84, 79, 88, 52, 56, 69, 77, 78, 75, 55, 97, 53, 102, 96, 70, 73, 85, 83, 74, 111,
    						108, 104, 90, 105, 89, 112, 109, 1, 113, 114, 51, 54, 68, 37, 71, 76, 44, 50, 20,
    						26, 15, 19, 38, 36, 43, 72, 67, 23, 21, 25, 27, 18, 32, 41, 45, 17, 16, 30, 11,
    						14, 12, 40, 28, 39, 29, 31, 42, 10, 34, 35, 7, 46, 6, 13, 2, 98, 64, 62, 8, 47,
    						3, 61, 57, 4, 65, 59, 33, 63, 24, 58, 22, 48, 66, 60, 110, 49, 9, 5};
    						
    	// Count and verse-list arrays run parallel to the table positions; index 0 stays unused,
    	// so its verse vector is never created.
    	int[] weilCount = new int[weilCl.length];
    	Vector[] weilVerses = new Vector[weilCount.length];
    	for (int i=1; i<weilCount.length; i++) {
    		weilCount[i] = 0;
    		weilVerses[i] = new Vector();
    	}
    	int[] noeldekeCount = new int[noeldekeCl.length];
    	Vector[] noeldekeVerses = new Vector[noeldekeCount.length];
    	for (int i=1; i<noeldekeCount.length; i++) {
    		noeldekeCount[i] = 0;
    		noeldekeVerses[i] = new Vector();
    	}
    	int[] blachereCount = new int[blachereCl.length];
    	Vector[] blachereVerses = new Vector[blachereCount.length];
    	for (int i=1; i<blachereCount.length; i++) {
    		blachereCount[i] = 0;
    		blachereVerses[i] = new Vector();;
    	}
    	
    	// Inverts each table so an original sura number finds its position: weilCl[1] is 96, so
    	// weilSuras[96] is 1 and a hit in sura 96 bumps weilCount[1].
    	int[] weilSuras = new int[weilCl.length];
    	for (int i=1; i<weilCl.length; i++)
    		weilSuras[weilCl[i]] = i;
    	int[] noeldekeSuras = new int[noeldekeCl.length];
    	for (int i=1; i<noeldekeCl.length; i++)
    		noeldekeSuras[noeldekeCl[i]] = i;
    	int[] blachereSuras = new int[blachereCl.length];
    	for (int i=1; i<blachereCl.length; i++)
    		blachereSuras[blachereCl[i]] = i;
    	
    	// Each line must read like "x=2 y=255 ...": the text after the first '=' up to the first
    	// space is the sura, and after that space the text from the next '=' to the next space is
    	// the verse.
    	for (int i=0; i<v.size(); i++) {
    		String line = (String)v.elementAt(i);
    		int t1a = line.indexOf("=");
    		int t1b = line.indexOf(" ");
    		int sura = Integer.parseInt(line.substring(t1a+1, t1b));
    		line = line.substring(t1b+1);
    		int t2a = line.indexOf("=");
    		int t2b = line.indexOf(" ");
    		int verse = Integer.parseInt(line.substring(t2a+1, t2b));
    		
    		// The sura number indexes the inverse table, so it must lie within that table's range.
    		weilCount[weilSuras[sura]]++;
    		weilVerses[weilSuras[sura]].add(new Integer(verse));
    		
    		noeldekeCount[noeldekeSuras[sura]]++;
    		noeldekeVerses[noeldekeSuras[sura]].add(new Integer(verse));
    		
    		// Blachere splits suras 96 and 74 into two parts each
    		switch (sura) {
    			// blachereCl holds 96 at positions 1 and 32 and 74 at positions 2 and 37, so the
    			// inverse table alone cannot choose a part; these cases pick it from the verse
    			// number.
    			case 96:
    				if (verse <= 5) {
    					blachereCount[1]++;
    					blachereVerses[1].add(new Integer(verse));
    				}
    				else {
    					blachereCount[32]++;
    					// Verses in the second part are numbered from its own start: verse 6 of
    					// sura 96 is stored as verse 1 at position 32.
    					blachereVerses[32].add(new Integer(verse-5));
    				}
    				break;
    			case 74:
    				if (verse <= 7) {
    					blachereCount[2]++;
    					blachereVerses[2].add(new Integer(verse));
    				}
    				else {
    					blachereCount[37]++;
    					blachereVerses[37].add(new Integer(verse-7));
    				}
    				break;
    			default:
    				blachereCount[blachereSuras[sura]]++;
    				blachereVerses[blachereSuras[sura]].add(new Integer(verse));
    		}
    	}

    	
    	
    	// The period arrays are fields shared with Chart, so they are cleared before each run to
    	// keep totals from adding up across analyses.
    	for (int i=0; i<weilPeriods.length;i++)
    		weilPeriods[i] = 0;
    	
    	for (int i=0; i<noeldekePeriods.length;i++)
    		noeldekePeriods[i] = 0;
    	
    	for (int i=0; i<blacherePeriods.length;i++)
    		blacherePeriods[i] = 0;
    	
    	// Positions are summed in consecutive ranges into four periods: for weilCount, 1–45,
    	// 46–65, 66–91 and 92–114.
    	for (int i=1; i<=45; i++)
    		weilPeriods[0] += weilCount[i];
    	for (int i=46; i<=65; i++)
    		weilPeriods[1] += weilCount[i];
    	for (int i=66; i<=91; i++)
    		weilPeriods[2] += weilCount[i];
    	for (int i=92; i<=114; i++)
    		weilPeriods[3] += weilCount[i];
    	for (int i=1; i<=48; i++)
    		noeldekePeriods[0] += noeldekeCount[i];
    	for (int i=49; i<=69; i++)
    		noeldekePeriods[1] += noeldekeCount[i];
    	for (int i=70; i<=90; i++)
    		noeldekePeriods[2] += noeldekeCount[i];
    	for (int i=91; i<=114; i++)
    		noeldekePeriods[3] += noeldekeCount[i];
    	for (int i=1; i<=48; i++)
    		blacherePeriods[0] += blachereCount[i];
    	for (int i=49; i<=70; i++)
    		blacherePeriods[1] += blachereCount[i];
    	for (int i=71; i<=92; i++)
    		blacherePeriods[2] += blachereCount[i];
    	// This ordering has extra positions from the two split suras, so its last range goes up to
    	// 116.
    	for (int i=93; i<=116; i++)
    		blacherePeriods[3] += blachereCount[i];

    	
    	
    	try {
    		// out.txt is overwritten on every analysis; any failure while writing is only printed
    		// as a stack trace.
    		PrintStream ps = new PrintStream(new FileOutputStream("out.txt"));
    		ps.println("According to Weil:");
    		for (int i=1; i<weilCount.length; i++) {
    			ps.print("*Sura " + i + "(originally " + weilCl[i] + ") - " + weilCount[i] + " time(s) ");
    			if (weilVerses[i].size() > 0) {
    				ps.print("in verses: ");
    				for (int j = 0; j<weilVerses[i].size(); j++)
    					ps.print(((Integer)weilVerses[i].elementAt(j)).intValue() + " ");
    			}
    			ps.println();
    		}
    		ps.println("--------------");
    		ps.println("According to Noeldeke:");
    		for (int i=1; i<noeldekeCount.length; i++) {
    			ps.print("*Sura " + i + "(originally " + noeldekeCl[i] + ") - " + noeldekeCount[i] + " time(s) ");
    			if (noeldekeVerses[i].size() > 0) {
    				ps.print("in verses: ");
    				for (int j = 0; j<noeldekeVerses[i].size(); j++)
    					ps.print(((Integer)noeldekeVerses[i].elementAt(j)).intValue() + " ");
    			}
    			ps.println();
    		}
    		ps.println("--------------");
    		ps.println("According to Blachere:");
    		for (int i=1; i<blachereCount.length; i++) {
    			String part = "";
    			// The suffix a marks the first part of a split sura (positions 1 and 2) and b
    			// marks the later position (32 and 37).
    			if (blachereCl[i] == 96)
    				if (i == 1)
    					part = "a";
    				else
    					part = "b";
    			if (blachereCl[i] == 74)
    				if (i == 2)
    					part = "a";
    				else
    					part = "b";
    			ps.print("*Sura " + i + "(originally " + blachereCl[i] + part + ") - " + blachereCount[i] + " time(s)");
    			if (blachereVerses[i].size() > 0) {
    				ps.print("in verses: ");
    				for (int j = 0; j<blachereVerses[i].size(); j++)
    					ps.print(((Integer)blachereVerses[i].elementAt(j)).intValue() + " ");
    			}
    			ps.println();
    		}
    		ps.println("--------------\n");
    		ps.println("Summary:");
    		// These labels line up with indexes 0 to 3 of the period arrays.
    		String[] periods = {"Mecca 1", "Mecca 2", "Mecca 3", "Medina"};
    		ps.println("Weil by periods:");
    		for (int i=0; i<weilPeriods.length;i++)
    			ps.println("  " + periods[i] + " --> " + weilPeriods[i] + " time(s)");
    		ps.println("Noeldeke by periods:");
    		for (int i=0; i<noeldekePeriods.length;i++)
    			ps.println("  " + periods[i] + " --> " + noeldekePeriods[i] + "time(s)");
    		ps.println("Blachere by periods:");
    		for (int i=0; i<weilPeriods.length;i++)
    			ps.println("  " + periods[i] + " --> " + blacherePeriods[i] + "time(s)");
    		ps.close();
    			
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Reads the sura number the same way stats does: the digits between the first '=' and the
     * first space.
     */
    public int getSura(String line) {
    	int t1a = line.indexOf("=");
    	int t1b = line.indexOf(" ");
    	int sura = Integer.parseInt(line.substring(t1a+1, t1b));
    	return sura;
    }

    /**
     * Skips past the first space, then reads between the next '=' and the next space; a verse with
     * no space after it makes substring throw.
     */
    public int getVerse(String line) {
    	int t1b = line.indexOf(" ");
    	line = line.substring(t1b+1);
    	int t2a = line.indexOf("=");
    	int t2b = line.indexOf(" ");
    	int verse = Integer.parseInt(line.substring(t2a+1, t2b));
    	return verse;
    }

    /**
     * Saves three files under the given base name: the SQL text as .qry, per-verse hit counts as
     * .rsl, and the chart through Chart.save.
     */
    public void writeToOutFile(String file) {
    	// The command text is checked again because this method can be called on its own; with no
    	// text, nothing is written.
    	if (txtSQLCommand.getText() != null && txtSQLCommand.getText().length() > 0) {
    		try {
    			// Each save overwrites existing files of the same name.
    			PrintStream ps1 = new PrintStream(new FileOutputStream(file + ".qry"));
    			ps1.println(txtSQLCommand.getText());
    			ps1.close();
    			
    			try (PrintStream ps2 = new PrintStream(new FileOutputStream(file + ".rsl"))) {
    			// one line per sura/verse pair with the number of consecutive hits
    			for (int i=0; i<results.size(); i++) {
    				// Counts runs of adjacent lines with the same sura and verse; equal pairs that
    				// are not adjacent make separate output lines.
    				String line = (String)results.elementAt(i);
    				int sura = getSura(line);
    				int verse = getVerse(line);
    				int counter = 0;
    				// For lines (2,255), (2,255), (3,7) the inner loop stops at the third line
    				// with counter 2, giving "2 tab 255 tab 2", then "3 tab 7 tab 1".
    				while ((i<results.size()) && (getSura((String)results.elementAt(i)) == sura) && (getVerse((String)results.elementAt(i)) == verse)) {
    					i++;
    					counter++;
    				}
    				// The inner loop leaves i on the first line of the next run, and the outer
    				// loop's i++ would skip it, so i steps back one.
    				i--;
    				ps2.println(sura + "\t" + verse + "\t" + counter);
    			}
    			}
    			
    			// The chart is built from the current period arrays, that is, from the last
    			// analysis, not from the saved SQL text.
    			Chart chart = new Chart(weilPeriods, noeldekePeriods, blacherePeriods);
    			chart.save(file);
    			
    		}	
    		catch (Exception e) {
    			e.printStackTrace();
    			JOptionPane.showMessageDialog(null,"Cannot save " + file + "\n" + e.getMessage(),"alert",JOptionPane.ERROR_MESSAGE);
    		}
		}
    }

}

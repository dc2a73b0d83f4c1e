import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

/**
 * Panel that lists analysed results and shows the original text, highlighting the word a clicked
 * result refers to.
 */
public class  ResultPanel extends JPanel
{
    JPanel pnlAnalizedText;
    JPanel pnlOriginalText;
    JList lstAnalized = new JList();
    JScrollPane scrlAnalized = new JScrollPane(lstAnalized);
    JTextArea txtOriginal = new JTextArea();
    JScrollPane scrlOriginal = new JScrollPane(txtOriginal);
    JLabel lblResultsNum = new JLabel("Number of results: ");
    JPanel pnlResultsNum;                 // Number of the results

    /**
     * One encoded location per list entry, index for index with lstAnalized. Dropping the last two
     * digits leaves sura*1000000 + verse*1000 + word, so 200300412 is sura 2, verse 3, word 4.
     */
    long[] location = new long[Constant.MAX_RESULTS_NUM];
    /**
     * List index where the current mouse selection began; the drag handler grows the range from
     * here.
     */
    int start_selection;                  // Start of range in selection
    JTextArea myClipboard = new JTextArea();
    PrintJob printerJob;                  // Allows to acces printer

    // Function that looks backward in the Qoraan text for section header
    private int Find_Header_Begining(int possition)
    {
        // Searches backward from possition, so the header found is the last one starting at or
        // before it.
        return (txtOriginal.getText().lastIndexOf("suurat-u",possition));
    }

    // Function that looks for first verse in the sura
    private int Find_Header_Ending(int possition)
    {
        // The header ends where the first verse of the sura begins.
        return (txtOriginal.getText().indexOf("1.",possition));
    }

    // Function that scrolls the original text and selects the given word
    private void Highlight_Selected_Word(int sura, int sentence, int word_num)
    {
        // word_num counts from 1; 0 and 1 both pick the first token, and a number past the last
        // token makes nextToken throw NoSuchElementException.
        int end_sentence;
        String qoraan_line;
        StringTokenizer st;
        int count, sentence_possition;

        txtOriginal.getCaret().setSelectionVisible(true);

        // Find sura in the Qoraan text
        int possition=txtOriginal.getText().indexOf("("+sura+")");

        // If required, go forward to get right verse
        if(sentence > 0)
        {
            // Takes the first "n." after the marker, and the verse runs to the next line break.
            possition = txtOriginal.getText().indexOf(sentence+".",possition);
            end_sentence=txtOriginal.getText().indexOf("\n", possition);
        }
        else                                      // If the entire header should be highlighted
        {
            // Verse 0 means the header: from the header start before the marker up to the first
            // verse.
            possition = Find_Header_Begining(possition);
            end_sentence = Find_Header_Ending(possition);
        }

        sentence_possition=possition+1;
        qoraan_line=txtOriginal.getText().substring(possition,end_sentence);

        // Tokenize verse to get right word
        st = new StringTokenizer(qoraan_line);
        int curr_possition = 0;

        // Skips word_num-1 tokens. Adding length+1 per token assumes words are separated by one
        // character, giving a start offset for the search below.
        for(count=0; count < word_num-1; count++)
            curr_possition += st.nextToken().length()+1;
        String word=st.nextToken();

        // The search starts at the skip offset, so an earlier identical word in the verse is not
        // the one picked.
        possition+=qoraan_line.indexOf(word, curr_possition);

        //Compute nummber of characters in the string
        int l=word.length();

        // Resets the view to the top; the select below moves the caret to the word.
        scrlOriginal.getViewport().setViewPosition(new Point(0,0));

        txtOriginal.select(possition, possition+l);
    }

    // Fuction that load and disply the whole Qoraan current displayed text
    private void Load_Qoraan_Text()
    {
        try
        {
            // If loading fails, a message is shown and txtOriginal keeps its previous text, empty
            // at construction.
            Input file_reader = new Input();

            txtOriginal.setText(file_reader.LoadFile("qoraan_1.txt", true));
        }
        catch(FileNotFoundException e)
        {
            JOptionPane.showMessageDialog(null, "Can't open the file qoraan_1.txt\n"+e.getMessage(),
                "alert", JOptionPane.ERROR_MESSAGE);
        }
        catch(IOException e)
        {
            JOptionPane.showMessageDialog(null, "Can't open the file qoraan_1.txt\n"+e.getMessage(),
                "alert", JOptionPane.ERROR_MESSAGE);
        }
        catch(NullPointerException e)
        {
            JOptionPane.showMessageDialog(null, "Can't open the file qoraan_1.txt\n"+e.getMessage(),
                "alert", JOptionPane.ERROR_MESSAGE);
        }
    }

    public ResultPanel()
    {
        // Sizes are derived from the screen, e.g. a 1080-pixel-high screen gives list and text
        // panels 240 pixels high (1080/4.5) and this panel 702 (2.6*1080/4).
        Toolkit tk = Toolkit.getDefaultToolkit();

        Dimension screenDim = tk.getScreenSize();
        setSize(screenDim.width, screenDim.height);

        JLabel lblAnalizedText = new JLabel("Analyzed Text",JLabel.LEFT);
        JLabel lblOriginalText = new JLabel("Original Text",JLabel.LEFT);

        lblAnalizedText.setFont(new Font("Dialog", Font.BOLD, Constant.FONT_LIST_HEADER_SIZE));
        lblOriginalText.setFont(new Font("Dialog", Font.BOLD, Constant.FONT_LIST_HEADER_SIZE));

        // Creating the text areas for analized text
        pnlAnalizedText = new JPanel();
        LayoutManager lytAnalizedText = new BoxLayout(pnlAnalizedText, BoxLayout.Y_AXIS);
        JPanel pnllblAnalizedText = new JPanel();
        LayoutManager lytlblAnalizedText = new BoxLayout(pnllblAnalizedText, BoxLayout.X_AXIS);
        pnllblAnalizedText.setLayout(lytlblAnalizedText);
        lblAnalizedText.setHorizontalAlignment(JLabel.CENTER);

        pnllblAnalizedText.add(lblAnalizedText);
        pnllblAnalizedText.add(Box.createHorizontalGlue());

        pnlAnalizedText.setLayout(lytAnalizedText);
        pnlAnalizedText.add(pnllblAnalizedText);
        pnlAnalizedText.add(scrlAnalized);
        pnlAnalizedText.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.9f), (int)(screenDim.getHeight()/4.5)));

        // Creating the text areas for original text
        pnlOriginalText = new JPanel();
        LayoutManager lytOriginalText = new BoxLayout(pnlOriginalText, BoxLayout.Y_AXIS);
        JPanel pnllblOriginalText = new JPanel();
        LayoutManager lytlblOriginalText = new BoxLayout(pnllblOriginalText, BoxLayout.X_AXIS);
        pnllblOriginalText.setLayout(lytlblOriginalText);
        lblOriginalText.setHorizontalAlignment(JLabel.CENTER);
        pnllblOriginalText.add(lblOriginalText);
        pnllblOriginalText.add(Box.createHorizontalGlue());

        pnlOriginalText.setLayout(lytOriginalText);
        pnlOriginalText.add(pnllblOriginalText);
        pnlOriginalText.add(scrlOriginal);
        pnlOriginalText.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.9f), (int)(screenDim.getHeight()/4.5)));

        // Initialize and desable panel that signalizes number of the results
        pnlResultsNum = new JPanel();
        LayoutManager lytResultsNum = new BoxLayout(pnlResultsNum, BoxLayout.X_AXIS);
        pnlResultsNum.setLayout(lytResultsNum);
        pnlResultsNum.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.9f), 20));

        pnlResultsNum.add(lblResultsNum);
        pnlResultsNum.add(Box.createHorizontalGlue());
        pnlResultsNum.setVisible(false);

        setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.9f),(int)(2.6*screenDim.getHeight()/4)));

        // Create text area from that we can copy text
        myClipboard.setVisible(false);
        // Hidden area that receives the selected list lines so the Copy item has text to copy.
        myClipboard.setPreferredSize(new Dimension(1, 1));

        add(pnlResultsNum);
        add(pnlAnalizedText);
        add(pnlOriginalText);
        add(myClipboard);

        // Two separate listener instances; they share state only through start_selection on this
        // panel.
        lstAnalized.addMouseListener(new lstAnalizeListener(this));
        lstAnalized.addMouseMotionListener(new lstAnalizeListener(this));

        txtOriginal.addMouseListener(new popupQoraanMouseListener(this));
        // Load the original text of the Qoraan
        Load_Qoraan_Text();
    }

    public void setQueryResult(Vector analysis, long[] location)
    {
        // Keeps the caller's array, not a copy, so it must line up with analysis index for index.
        this.location = location;
        lstAnalized.setListData(analysis);
    }

    // Method to print query result and output from the analizer
    public void printReport()
    {

        // Open simple frame
        JFrame tempFrame = new JFrame(getName());

        //Get printer object
        printerJob = Toolkit.getDefaultToolkit().getPrintJob(tempFrame, "Liesltext",null);

        // The user cancelled the print dialog
        if(printerJob == null)
        {
            // getPrintJob returns null when the print dialog is cancelled.
            tempFrame.dispose();
            return;
        }

        //Get grapchic tools to get print out all the items
        Graphics g = printerJob.getGraphics();

        try
        {
            //Print out result list
            lstAnalized.print(g);
        }
        finally
        {
            //Deallocate graphics tools
            g.dispose();
            // Runs even if printing throws, so the job is ended and the temporary frame is
            // released.
            printerJob.end();
            tempFrame.dispose();
        }
    }

    // Replace text and select entire empty string
    public void Clear()
    {
        lstAnalized.setListData(new Vector());
        txtOriginal.getCaret().setDot(0);
        // An empty selection at 0 removes any previous highlight.
        txtOriginal.select(0,0);
        pnlResultsNum.setVisible(false);
    }

    // Desable lable that indicates number of results
    public void ClearResultNum()
    {
        pnlResultsNum.setVisible(false);
    }

    // Set panels for various screen resolutions
    public void setPanelSize(int screenMode, Dimension frame_size)
    {
        // Mode 0 uses height/4.6 per panel, other modes height/3, e.g. a 900-pixel frame gives 195
        // or 300 pixels.
        if(screenMode == 0)
        {
            pnlAnalizedText.setPreferredSize(new Dimension((int)(frame_size.getWidth()*0.9f), (int)
                (frame_size.getHeight()/4.6)));
            pnlOriginalText.setPreferredSize(new Dimension((int)(frame_size.getWidth()*0.9f),  (int)
                (frame_size.getHeight()/4.6)));
            pnlResultsNum.setPreferredSize(new Dimension((int)(frame_size.getWidth()*0.9f), 20));
        }
        else
        {
            pnlAnalizedText.setPreferredSize(new Dimension((int)(frame_size.getWidth()*0.9f), 
                (int)(frame_size.getHeight())/3));
            pnlOriginalText.setPreferredSize(new Dimension((int)(frame_size.getWidth()*0.9f),
                (int)(frame_size.getHeight())/3));
            pnlResultsNum.setPreferredSize(new Dimension((int)(frame_size.getWidth()*0.9f), 20));
        }
    }

    // Show on the screen number of the results
    public void ShowResultsNum(int elements_num)
    {
        // If number of the results is not negative
        if(elements_num >= -1)
        {
            pnlResultsNum.setVisible(true);
            lblResultsNum.setText("Number of results: " + (elements_num + 1));
        }
        else
            pnlResultsNum.setVisible(false);
    }

    public static class lstAnalizeListener extends MouseAdapter implements MouseMotionListener
    {
        final ResultPanel resultPanel;

        // Constructor that accepts as argument reference to the ResultsPanel
        public lstAnalizeListener(ResultPanel panel)
        {
            resultPanel = panel;              // Get reference to the Results panel
        }

        public void mouseClicked(MouseEvent e)
        {
            // Update index of the selection begining
            resultPanel.start_selection=resultPanel.lstAnalized.getSelectedIndex();
            // Nothing is selected in an empty list
            if(resultPanel.start_selection < 0)
                return;

            // Compute location of selected word in the Qoraan text window
            long key = (resultPanel.location[resultPanel.lstAnalized.getSelectedIndex()]/100);
            // Same decoding as Location_String in SQLComm; e.g. key 2003004 gives word 4, verse 3,
            // sura 2.
            int word_num = (int)(key % 1000);
            int sentence = (int)((key / 1000) % 1000) ;
            int sura = (int)(key / 1000000) ;

            resultPanel.Highlight_Selected_Word(sura,sentence,word_num);
        }

        public void mouseReleased(MouseEvent e)
        {
        }

        public void mouseDragged(MouseEvent e)
        {
            int curr=resultPanel.lstAnalized.getSelectedIndex();
            int start=resultPanel.start_selection;
            int direction=1;

            // Dragging above the start swaps the bounds for the length only; the indices still
            // step from start_selection toward the cursor.
            if(curr<start)
            {
                direction=-1;
                start=curr;
                curr=resultPanel.start_selection;
            }
    
            // E.g. start 5 and cursor 2 give length 4 and indices 5, 4, 3, 2.
            int[] selection_range=new int[curr-start+1];
    
            for(int i=0; i<selection_range.length; i++)
                selection_range[i]=resultPanel.start_selection+i*(direction);
    
            resultPanel.lstAnalized.setSelectedIndices(selection_range);
        }

        public void mouseMoved(MouseEvent e)
        {
        }

        public void mousePressed(MouseEvent e)
        {
            // Produce popup when the right mouse button pressed
            if((e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0)
            {
                JPopupMenu popup = new JPopupMenu();
                JMenuItem mnuCopy;
                JMenuItem mnuCut = new JMenuItem();
                JMenuItem mnuPaste = new JMenuItem();
                JMenuItem mnuSelectAll = new JMenuItem();

                mnuCut.setText("Cut");
                popup.add(mnuCut);

                mnuCopy = new JMenuItem();
                // Get all selected items and put them into clipboard
                Object[] selected_values = resultPanel.lstAnalized.getSelectedValues();
                StringBuffer selection=new StringBuffer("");

                // Each selected entry becomes one newline-terminated line.
                for(int i=0; i<selected_values.length; i++)
                    selection.append(selected_values[i]+"\n");
                resultPanel.myClipboard.setText(selection.toString());
                // Make requred selections
                resultPanel.myClipboard.selectAll();
                // Shown and focused so the copy has a selected text area to act on.
                resultPanel.myClipboard.setVisible(true);
                // Give focus to the clipboard area so the copy action works on it
                resultPanel.myClipboard.requestFocus();
                mnuCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_MASK ));
                mnuCopy.getAccessibleContext().setAccessibleDescription("Copy");
                mnuCopy.addActionListener(new chooseItemActionListener());
                mnuCopy.setText("Copy");
                popup.add(mnuCopy);

                mnuPaste.setText("Paste");
                popup.add(mnuPaste);

                mnuSelectAll.setText("Select All");
                popup.add(mnuSelectAll);

                // Cut and Paste are inactive in the list menu; only Copy and Select All do
                // anything.
                mnuCut.disable();
                mnuPaste.disable();
                mnuSelectAll.addActionListener(new chooseItemActionListener());

                // Showing popup
                popup.show((Component)e.getSource(), e.getX(), e.getY());

                // Hide clipboard and disable it
                resultPanel.myClipboard.setVisible(false);
            }
            else if(e.getModifiers() == MouseEvent.BUTTON1_MASK)
            {
                // Store start of the selection
                resultPanel.start_selection=resultPanel.lstAnalized.getSelectedIndex();
            }
        }

        public class chooseItemActionListener implements ActionListener
        {
            // Handles events if menu item is choosen
            public void actionPerformed(ActionEvent popup_event)
            {
                if(popup_event.getActionCommand() == "Select All")
                {
                    int items_num=resultPanel.lstAnalized.getModel().getSize();
                    int[] selection_range=new int[items_num];
    
                    for(int i=0; i<items_num; i++)
                        selection_range[i]=i;
                    resultPanel.lstAnalized.setSelectedIndices(selection_range);
                    // Set selection begining to start
                    resultPanel.start_selection=0;
                }
                else if(popup_event.getActionCommand() == "Copy")
                    resultPanel.myClipboard.copy();
            }
        }
    }

    public static class popupQoraanMouseListener extends MouseAdapter
    {
        // This class generates popup menu that implements cut, copy and paste items
        // when user click the right button of the mouse over the original text
        // of the Qoraan

        final ResultPanel resultPanel;

        public popupQoraanMouseListener(ResultPanel panel)
        {
          resultPanel = panel;
        }
        public void mousePressed(MouseEvent e)
        {
            // Produce popup when the right mouse button pressed
            if((e.getModifiers() & MouseEvent.BUTTON3_MASK) != 0)
            {
                JPopupMenu popup = new JPopupMenu();
                JMenuItem mnuCopy;
                JMenuItem mnuCut = new JMenuItem();

                // Add cut item
                mnuCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X,KeyEvent.CTRL_MASK ));
                mnuCut.getAccessibleContext().setAccessibleDescription("Cut");
                // The editor kit actions act on the text component that last had focus, here the
                // original text.
                mnuCut.setAction(new DefaultEditorKit.CutAction());
                // Set after setAction, which replaces the label with the action's own name.
                mnuCut.setText("Cut");
                popup.add(mnuCut);

                // Add copy item
                mnuCopy = new JMenuItem();
                mnuCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C,KeyEvent.CTRL_MASK ));
                mnuCopy.getAccessibleContext().setAccessibleDescription("Copy");
                mnuCopy.setAction(new DefaultEditorKit.CopyAction());
                mnuCopy.setText("Copy");
                popup.add(mnuCopy);

                // Add paste item
                JMenuItem mnuPaste = new JMenuItem();
                mnuPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V,KeyEvent.CTRL_MASK ));
                mnuPaste.getAccessibleContext().setAccessibleDescription("Paste");
                mnuPaste.setAction(new DefaultEditorKit.PasteAction());
                mnuPaste.setText("Paste");
                popup.add(mnuPaste);

                // Show popup menu
                popup.show((Component)e.getSource(), e.getX(), e.getY());
            }
        }
    }
}

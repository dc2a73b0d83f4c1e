/*
 * Builds one line of a search form for word entries and turns its current selections into SQL
 * condition fragments that refer to the table alias "tbl" plus a line number. The constructor lays
 * out text fields, checkboxes and radio buttons in nested BoxLayout panels. Item listeners show a
 * sub-panel when its parent checkbox is checked, and hide and clear it when unchecked. Callers
 * pair each isXSelected() test with getX(line_number), because the getters return "" when nothing
 * applies. The getters read the widgets at the moment of the call, so the same instance gives
 * different SQL as the user edits it.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

/**
 * Each widget is a package-private field, so other classes in the package can read them directly.
 * Listener inner classes also reach them directly to toggle panels and reset boxes.
 */
public class OptionsLine2 extends JPanel
{
	/**
	 * Each text field feeds one getter (getWord, getBase, getRoot, getPattern, getPrefix). Empty
	 * text counts as "not selected" in the matching isXSelected check; a single space does not.
	 */
	JTextField txtWord = new JTextField();
	JTextField txtBase = new JTextField();
	JTextField txtRoot = new JTextField();
	JTextField txtPattern = new JTextField();
	JTextField txtPrefix = new JTextField();
	
	/**
	 * This checkbox replaces the "Root" label above the root field. It is an agreement flag read
	 * only through isRootAgrSelected and never adds text to getRoot.
	 */
	JCheckBox chkRootAgr = new JCheckBox("Root");
	
	JCheckBox chkPerson1 = new JCheckBox("1P");
	JCheckBox chkPerson2 = new JCheckBox("2P");
	JCheckBox chkPerson3 = new JCheckBox("3P");
	/**
	 * The boxes titled "X" are agreement flags. No getX query string reads them; they are exposed
	 * only through the isXAgrSelected methods and reset by clearData.
	 */
	JCheckBox chkPersonAgr = new JCheckBox("X");
	
	JCheckBox chkMasc = new JCheckBox("Masc");
	JCheckBox chkFem = new JCheckBox("Fem");
	JCheckBox chkGenderAgr = new JCheckBox("X");
	
	JCheckBox chkSg = new JCheckBox("Sg");
	JCheckBox chkPl = new JCheckBox("Pl");
	JCheckBox chkDual = new JCheckBox("Dual");
	JCheckBox chkBrokenPl = new JCheckBox("BrokenPl");
	JCheckBox chkNumberAgr = new JCheckBox("X");
	
	JCheckBox chkNom = new JCheckBox("Nom");
	JCheckBox chkGen = new JCheckBox("Gen");
	JCheckBox chkAcc = new JCheckBox("Acc");
	JCheckBox chkRectus = new JCheckBox("Rectus");
	JCheckBox chkObliquus = new JCheckBox("Obliquus");
	JCheckBox chkCaseAgr = new JCheckBox("X");
	
	JCheckBox chkDef = new JCheckBox("Def");
	JCheckBox chkTanwiin = new JCheckBox("Tanwiin");
	
	JCheckBox chkDiptotic = new JCheckBox("Diptotic");
	JCheckBox chkTriptotic = new JCheckBox("Triptotic");
	JCheckBox chkSemiFrozen = new JCheckBox("SemiFrozen");
	JCheckBox chkFrozen = new JCheckBox("Frozen");
	JCheckBox chkFrozenLess = new JCheckBox("FrozenLess");
	
	/**
	 * For most Yes/No pairs below, checking both is treated like checking neither: the isXSelected
	 * check returns false and the getter returns "". The Dependent pair and the InterrogativePron
	 * pair have their own rules for the both-checked case.
	 */
	JCheckBox chkDependentYes = new JCheckBox("Yes");
	JCheckBox chkDependentNo = new JCheckBox("No");
	
	JCheckBox chkDependentP1 = new JCheckBox("1P");
	JCheckBox chkDependentP2 = new JCheckBox("2P");
	JCheckBox chkDependentP3 = new JCheckBox("3P");
	JCheckBox chkDependentPersAgr = new JCheckBox("X");
	
	JCheckBox chkDependentMasc = new JCheckBox("Masc");
	JCheckBox chkDependentFem = new JCheckBox("Fem");
	JCheckBox chkDependentGenderAgr = new JCheckBox("X");
	
	JCheckBox chkDependentSg = new JCheckBox("Sg");
	JCheckBox chkDependentPl = new JCheckBox("Pl");
	JCheckBox chkDependentDual = new JCheckBox("Dual");
	JCheckBox chkDependentNumberAgr = new JCheckBox("X");
	
	JCheckBox chkNoun = new JCheckBox("Noun");
	JCheckBox chkVerb = new JCheckBox("Verb");
	JCheckBox chkPron = new JCheckBox("Pronoun");
	JCheckBox chkPrep = new JCheckBox("Particles");
	
	JCheckBox chkProperNameYes = new JCheckBox("Yes");
	JCheckBox chkProperNameNo = new JCheckBox("No");
	
	JCheckBox chkColorYes = new JCheckBox("Yes");
	JCheckBox chkColorNo = new JCheckBox("No");
	
	JCheckBox chkAdjectiveYes = new JCheckBox("Yes");
	JCheckBox chkAdjectiveNo = new JCheckBox("No");
	
	JCheckBox chkElativeYes = new JCheckBox("Yes");
	JCheckBox chkElativeNo = new JCheckBox("No");
	
	JCheckBox chkPhysicalDefectYes = new JCheckBox("Yes");
	JCheckBox chkPhysicalDefectNo = new JCheckBox("No");
	
	JCheckBox chkCollectiveYes = new JCheckBox("Yes");
	JCheckBox chkCollectiveNo = new JCheckBox("No");
	
	JCheckBox chkNumeralYes = new JCheckBox("Yes");
	JCheckBox chkNumeralNo = new JCheckBox("No");
	
	JCheckBox chkIndependentYes = new JCheckBox("Yes");
	JCheckBox chkIndependentNo = new JCheckBox("No");
	
	JCheckBox chkDemonstrativeNearYes = new JCheckBox("Yes");
	JCheckBox chkDemonstrativeNearNo = new JCheckBox("No");
	
	JCheckBox chkDemonstrativeRemoteYes = new JCheckBox("Yes");
	JCheckBox chkDemonstrativeRemoteNo = new JCheckBox("No");
	
	JCheckBox chkRelativeYes = new JCheckBox("Yes");
	JCheckBox chkRelativeNo = new JCheckBox("No");
	
	JCheckBox chkInterrogativePronYes = new JCheckBox("Yes");
	JCheckBox chkInterrogativePronNo = new JCheckBox("No");
	
	JCheckBox chkAddressYes = new JCheckBox("Yes");
	JCheckBox chkAddressNo = new JCheckBox("No");
	
	/**
	 * These are labelled Human and NonHuman rather than Yes and No. getHuman maps each to an
	 * equality test against its own constant, not to a "!=" test.
	 */
	JCheckBox chkHumanYes = new JCheckBox("Human");
	JCheckBox chkHumanNo = new JCheckBox("NonHuman");
	
	JCheckBox chkInterrogaitvePrepYes = new JCheckBox("Yes");
	JCheckBox chkInterrogaitvePrepNo = new JCheckBox("No");
	
	JCheckBox chkNegativeYes = new JCheckBox("Yes");
	JCheckBox chkNegativeNo = new JCheckBox("No");
	
	JCheckBox chkConjunctionYes = new JCheckBox("Yes");
	JCheckBox chkConjunctionNo = new JCheckBox("No");
	
	JCheckBox chkAffirmativeYes = new JCheckBox("Yes");
	JCheckBox chkAffirmativeNo = new JCheckBox("No");
	
	JCheckBox chkConditionYes = new JCheckBox("Yes");
	JCheckBox chkConditionNo = new JCheckBox("No");
	
	JCheckBox chkVocativeYes = new JCheckBox("Yes");
	JCheckBox chkVocativeNo = new JCheckBox("No");
	
	JCheckBox chkATMYes = new JCheckBox("Yes");
	JCheckBox chkATMNo = new JCheckBox("No");
	
	JCheckBox chkAdverbYes = new JCheckBox("Yes");
	JCheckBox chkAdverbNo = new JCheckBox("No");
	
	/**
	 * The constructor fills the twelve slots with boxes titled Stem1 to Stem12. getStem maps slot
	 * i back to the string "Stem" + (i+1), so the label and the query value must stay in step.
	 */
	JCheckBox[] chkStem = new JCheckBox[12];
	
	JCheckBox chkPerfect = new JCheckBox("Perf");
	JCheckBox chkImperfect = new JCheckBox("Impf");
	JCheckBox chkImperative = new JCheckBox("Imperative");
	JCheckBox chkActPart = new JCheckBox("ActPart");
	JCheckBox chkPassPart = new JCheckBox("PassPart");
	JCheckBox chkNomenAction = new JCheckBox("NomenAction");
	
	/**
	 * The Perfect and Imperfect Active/Passive pairs are separate boxes, but both write to the
	 * same ActPass column with the values "Act" and "Pass".
	 */
	JCheckBox chkPerfectAct = new JCheckBox("Active");
	JCheckBox chkPerfectPass = new JCheckBox("Passive");
	JCheckBox chkImperfectAct = new JCheckBox("Active");
	JCheckBox chkImperfectPass = new JCheckBox("Passive");
	/**
	 * The Energicus pairs for Imperfect and Imperative both write to the Mortality column. Only
	 * the Imperfect NonEnergicus box also controls whether the mood row is shown.
	 */
	JCheckBox chkImperfectEnergicus = new JCheckBox("Energicus");
	JCheckBox chkImperfectNonEnergicus = new JCheckBox("NonEnergicus");
	JCheckBox chkImperativeEnergicus = new JCheckBox("Energicus");
	JCheckBox chkImperativeNonEnergicus = new JCheckBox("NonEnergicus");
	JCheckBox chkJussive = new JCheckBox("Jussive");
	JCheckBox chkIndic = new JCheckBox("Indic");
	JCheckBox chkSubj = new JCheckBox("Subj");
	
	/**
	 * The ButtonGroup keeps exactly one operation selected once any is chosen. End starts
	 * selected, and clearData reselects it.
	 */
	ButtonGroup rdgOperation = new ButtonGroup();
	JRadioButton rdbEnd = new JRadioButton("End", true);
	JRadioButton rdbAnd = new JRadioButton("And", false);
	JRadioButton rdbOr = new JRadioButton("Or", false);
	JRadioButton rdbFollowedByImidiate = new JRadioButton("Followed immediately by", false);
	JRadioButton rdbFollowedBy = new JRadioButton("Followed by", false);
	
	/**
	 * These panels are fields rather than locals because the listener classes show and hide them
	 * after construction.
	 */
	JPanel pnlNounSubCategory, pnlPronounSubCategory, pnlPrepositionSubCategory, pnlVerbSubCategory, pnlPerfectActPass, pnlImperfectMood, pnlImperfectActPass, pnlImperfectEnergicus,
			pnlImperativeEnergicus, pnlOperation, pnlDependentProperties, pnlHuman;
	
	/**
	 * Only stored by setTableNum and returned by getTableNum; nothing in this class reads it when
	 * building queries.
	 */
	int table_num;
	
	public OptionsLine2()
	{
		// The screen size scales the five text-field panels: maximum and preferred width are 10%
		// of the screen and minimum width is 5%. On a 1920-pixel-wide screen that gives 192 and 96
		// pixels, with a fixed height of 35.
		Toolkit tk = Toolkit.getDefaultToolkit(); 
		Dimension screenDim = tk.getScreenSize();
	 
		JPanel pnlFirstOptionsLine = new JPanel();
		LayoutManager lytFirstOptionsLine = new BoxLayout(pnlFirstOptionsLine, BoxLayout.X_AXIS);
		pnlFirstOptionsLine.setLayout(lytFirstOptionsLine);
		
			JPanel pnlWord = new JPanel();
			LayoutManager lytWord = new BoxLayout(pnlWord, BoxLayout.Y_AXIS);
			pnlWord.setLayout(lytWord);
			// The cast truncates: 1366 * 0.1f gives 136.6, which becomes 136 pixels.
			pnlWord.setMaximumSize(new Dimension((int)(screenDim.getWidth()*0.1f), 35));
			pnlWord.setMinimumSize(new Dimension((int)(screenDim.getWidth()*0.05f), 35));
			pnlWord.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.1f), 35));
			pnlWord.add(new JLabel("Word"));
			pnlWord.add(txtWord);
			// Each text field gets its own popupMouseListener, which builds a right-click
			// Cut/Copy/Paste menu when the mouse is pressed.
			txtWord.addMouseListener(new popupMouseListener(this));
			
			JPanel pnlBase = new JPanel();
			LayoutManager lytBase = new BoxLayout(pnlBase, BoxLayout.Y_AXIS);
			pnlBase.setLayout(lytBase);
			pnlBase.setMaximumSize(new Dimension((int)(screenDim.getWidth()*0.1f), 35));
			pnlBase.setMinimumSize(new Dimension((int)(screenDim.getWidth()*0.05f), 35));
			pnlBase.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.1f), 35));
			pnlBase.add(new JLabel("Base"));
			pnlBase.add(txtBase);
			txtBase.addMouseListener(new popupMouseListener(this));
			
			JPanel pnlRoot = new JPanel();
			LayoutManager lytRoot = new BoxLayout(pnlRoot, BoxLayout.Y_AXIS);
			pnlRoot.setLayout(lytRoot);
			// This panel is 45 pixels high instead of 35, because a checkbox, which is taller than
			// a label, sits above its text field.
			pnlRoot.setMaximumSize(new Dimension((int)(screenDim.getWidth()*0.1f), 45));
			pnlRoot.setMinimumSize(new Dimension((int)(screenDim.getWidth()*0.05f), 45));
			pnlRoot.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.1f), 45));
			pnlRoot.add(chkRootAgr);
			// A throwaway label supplies the look-and-feel's default label colour, so the Root
			// checkbox title looks like the other field titles.
			JLabel lblTemp = new JLabel ("temp"); //For getting default foreground
			chkRootAgr.setForeground(lblTemp.getForeground());
			pnlRoot.add(txtRoot);
			txtRoot.addMouseListener(new popupMouseListener(this));
			
			JPanel pnlPattern = new JPanel();
			LayoutManager lytPattern = new BoxLayout(pnlPattern, BoxLayout.Y_AXIS);
			pnlPattern.setLayout(lytPattern);
			pnlPattern.setMaximumSize(new Dimension((int)(screenDim.getWidth()*0.1f), 35));
			pnlPattern.setMinimumSize(new Dimension((int)(screenDim.getWidth()*0.05f), 35));
			pnlPattern.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.1f), 35));
			pnlPattern.add(new JLabel("Pattern"));
			pnlPattern.add(txtPattern);
			txtPattern.addMouseListener(new popupMouseListener(this));
			
			JPanel pnlPrefix = new JPanel();
			LayoutManager lytPrefix = new BoxLayout(pnlPrefix, BoxLayout.Y_AXIS);
			pnlPrefix.setLayout(lytPrefix);
			pnlPrefix.setMaximumSize(new Dimension((int)(screenDim.getWidth()*0.1f), 35));
			pnlPrefix.setMinimumSize(new Dimension((int)(screenDim.getWidth()*0.05f), 35));
			pnlPrefix.setPreferredSize(new Dimension((int)(screenDim.getWidth()*0.1f), 35));
			pnlPrefix.add(new JLabel("Prefix"));
			pnlPrefix.add(txtPrefix);
			txtPrefix.addMouseListener(new popupMouseListener(this));
			
			JPanel pnlTextFields = new JPanel();
			LayoutManager lytTextFields = new BoxLayout(pnlTextFields, BoxLayout.Y_AXIS);
			pnlTextFields.setLayout(lytTextFields);
			pnlTextFields.add(pnlWord);
			// Fixed 10-pixel gaps separate the stacked field panels; the 35 width only sets the
			// spacer's own preferred width.
			pnlTextFields.add(Box.createRigidArea(new Dimension(35, 10)));
			pnlTextFields.add(pnlBase);
			pnlTextFields.add(Box.createRigidArea(new Dimension(35, 10)));
			pnlTextFields.add(pnlRoot);
			pnlTextFields.add(Box.createRigidArea(new Dimension(35, 10)));
			pnlTextFields.add(pnlPattern);
			pnlTextFields.add(Box.createRigidArea(new Dimension(35, 10)));
			pnlTextFields.add(pnlPrefix);
			// Vertical glue takes up any extra height, so the fields stay packed at the top of the
			// column.
			pnlTextFields.add(Box.createVerticalGlue());
		
			JPanel pnlPerson = new JPanel();
			LayoutManager lytPerson = new BoxLayout(pnlPerson, BoxLayout.Y_AXIS);
			pnlPerson.setLayout(lytPerson);
			pnlPerson.add(new JLabel("Person"));
			pnlPerson.add(chkPerson1);
			pnlPerson.add(chkPerson2);
			pnlPerson.add(chkPerson3);
			pnlPerson.add(chkPersonAgr);
			pnlPerson.add(Box.createVerticalGlue());
			
			JPanel pnlGender = new JPanel();
			LayoutManager lytGender = new BoxLayout(pnlGender, BoxLayout.Y_AXIS);
			pnlGender.setLayout(lytGender);
			pnlGender.add(new JLabel("Gender"));
			pnlGender.add(chkMasc);
			pnlGender.add(chkFem);
			pnlGender.add(chkGenderAgr);
			pnlGender.add(Box.createVerticalGlue());
			
			JPanel pnlNumber = new JPanel();
			LayoutManager lytNumber = new BoxLayout(pnlNumber, BoxLayout.Y_AXIS);
			pnlNumber.setLayout(lytNumber);
			pnlNumber.add(new JLabel("Number"));
			pnlNumber.add(chkSg);
			pnlNumber.add(chkPl);
			pnlNumber.add(chkDual);
			pnlNumber.add(chkBrokenPl);
			pnlNumber.add(chkNumberAgr);
			pnlNumber.add(Box.createVerticalGlue());
			
			JPanel pnlCase = new JPanel();
			LayoutManager lytCase = new BoxLayout(pnlCase, BoxLayout.Y_AXIS);
			pnlCase.setLayout(lytCase);
			pnlCase.add(new JLabel("Case"));
			pnlCase.add(chkNom);
			// Case boxes are added in the order Nom, Acc, Gen, and getCase emits its clauses in
			// that same order.
			pnlCase.add(chkAcc);
			pnlCase.add(chkGen);
			pnlCase.add(chkRectus);
			pnlCase.add(chkObliquus);
			pnlCase.add(chkCaseAgr);
			pnlCase.add(Box.createVerticalGlue());
			
			JPanel pnlDefinit = new JPanel();
			LayoutManager lytDefinit = new BoxLayout(pnlDefinit, BoxLayout.Y_AXIS);
			pnlDefinit.setLayout(lytDefinit);
			pnlDefinit.add(new JLabel("Article"));
			pnlDefinit.add(chkDef);
			pnlDefinit.add(chkTanwiin);
			pnlDefinit.add(Box.createVerticalGlue());
			
			JPanel pnlDiptotic = new JPanel();
			LayoutManager lytDiptotic = new BoxLayout(pnlDiptotic, BoxLayout.Y_AXIS);
			pnlDiptotic.setLayout(lytDiptotic);
			pnlDiptotic.add(new JLabel("Diptotic"));
			pnlDiptotic.add(chkDiptotic);
			pnlDiptotic.add(chkSemiFrozen);
			pnlDiptotic.add(chkFrozen);
			pnlDiptotic.add(chkFrozenLess);
			pnlDiptotic.add(chkTriptotic);
			pnlDiptotic.add(Box.createVerticalGlue());
			
			JPanel pnlDependentPron = new JPanel();
			LayoutManager lytDependentPron = new BoxLayout(pnlDependentPron, BoxLayout.Y_AXIS);
			pnlDependentPron.setLayout(lytDependentPron);
			pnlDependentPron.add(new JLabel("Dependent_Pron"));
			pnlDependentPron.add(chkDependentYes);
			pnlDependentPron.add(chkDependentNo);
			pnlDependentPron.add(Box.createVerticalGlue());
			// Only the Yes box has a listener. Checking or unchecking No alone never shows, hides
			// or clears the dependent properties panel.
			chkDependentYes.addItemListener(new chkDependentPronListener());
			
			/* Dependent properties */
			JPanel pnlDependentPerson = new JPanel();
			// The person, gender and number groups below feed getDependentProperties. They matter
			// only when Dependent Yes is checked, because only then is their panel shown.
			LayoutManager lytDependentPerson = new BoxLayout(pnlDependentPerson, BoxLayout.Y_AXIS);
			pnlDependentPerson.setLayout(lytDependentPerson);
			pnlDependentPerson.add(new JLabel("Person"));
			pnlDependentPerson.add(chkDependentP1);
			pnlDependentPerson.add(chkDependentP2);
			pnlDependentPerson.add(chkDependentP3);
			pnlDependentPerson.add(chkDependentPersAgr);
			pnlDependentPerson.add(Box.createVerticalGlue());
			
			JPanel pnlDependentGender = new JPanel();
			LayoutManager lytDependentGender = new BoxLayout(pnlDependentGender, BoxLayout.Y_AXIS);
			pnlDependentGender.setLayout(lytDependentGender);
			pnlDependentGender.add(new JLabel("Gender"));
			pnlDependentGender.add(chkDependentMasc);
			pnlDependentGender.add(chkDependentFem);
			pnlDependentGender.add(chkDependentGenderAgr);
			pnlDependentGender.add(Box.createVerticalGlue());
			
			JPanel pnlDependentNumber = new JPanel();
			LayoutManager lytDependentNumber = new BoxLayout(pnlDependentNumber, BoxLayout.Y_AXIS);
			pnlDependentNumber.setLayout(lytDependentNumber);
			pnlDependentNumber.add(new JLabel("Number"));
			pnlDependentNumber.add(chkDependentSg);
			pnlDependentNumber.add(chkDependentPl);
			pnlDependentNumber.add(chkDependentDual);
			pnlDependentNumber.add(chkDependentNumberAgr);
			pnlDependentNumber.add(Box.createVerticalGlue());
		
			// Kept as a field so chkDependentPronListener can show it when Dependent Yes is
			// checked.
			pnlDependentProperties = new JPanel();
			LayoutManager lytDependentProperties = new BoxLayout(pnlDependentProperties, BoxLayout.X_AXIS);
			pnlDependentProperties.setLayout(lytDependentProperties);
			pnlDependentProperties.add(pnlDependentPerson);
			pnlDependentProperties.add(Box.createRigidArea(new Dimension(35, 35)));
			pnlDependentProperties.add(pnlDependentGender);
			pnlDependentProperties.add(Box.createRigidArea(new Dimension(35, 35)));
			pnlDependentProperties.add(pnlDependentNumber);
			pnlDependentProperties.add(Box.createVerticalGlue());
			
			pnlDependentProperties.setBorder(BorderFactory.createEtchedBorder());
			// Starts hidden; it becomes visible only through chkDependentPronListener.
			pnlDependentProperties.setVisible(false);	
			
		pnlFirstOptionsLine.add(pnlTextFields);
		pnlFirstOptionsLine.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlFirstOptionsLine.add(pnlPerson);
		pnlFirstOptionsLine.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlFirstOptionsLine.add(pnlGender);
		pnlFirstOptionsLine.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlFirstOptionsLine.add(pnlNumber);
		pnlFirstOptionsLine.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlFirstOptionsLine.add(pnlCase);
		pnlFirstOptionsLine.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlFirstOptionsLine.add(pnlDefinit);
		pnlFirstOptionsLine.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlFirstOptionsLine.add(pnlDiptotic);
		pnlFirstOptionsLine.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlFirstOptionsLine.add(pnlDependentPron);
		pnlFirstOptionsLine.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlFirstOptionsLine.add(pnlDependentProperties);
		// Horizontal glue at the end pushes all the groups to the left edge instead of spreading
		// them out.
		pnlFirstOptionsLine.add(Box.createHorizontalGlue());
		
		
		JPanel pnlWordTypeLine = new JPanel();
		LayoutManager lytWordTypeLine = new BoxLayout(pnlWordTypeLine, BoxLayout.Y_AXIS);
		pnlWordTypeLine.setLayout(lytWordTypeLine);
		/* Part of speech */
		JPanel pnlPartOfSpeech = new JPanel();
		// This row holds the four part-of-speech boxes; their listeners drive the subcategory
		// panels built below.
		LayoutManager lytPartOfSpeech = new BoxLayout(pnlPartOfSpeech, BoxLayout.X_AXIS);
		pnlPartOfSpeech.setLayout(lytPartOfSpeech);
		pnlPartOfSpeech.add(Box.createRigidArea(new Dimension(20, 20)));
		pnlPartOfSpeech.add(new JLabel("Part Of Speech:  "));
		pnlPartOfSpeech.add(chkNoun);
		pnlPartOfSpeech.add(chkVerb);
		pnlPartOfSpeech.add(chkPron);
		pnlPartOfSpeech.add(chkPrep);
		pnlPartOfSpeech.add(Box.createHorizontalGlue()); //So the part of speech would not fill the rest of the row
		// Each part-of-speech box gets its own listener. Checking shows the matching subcategory
		// panel; unchecking hides it and clears its boxes, so hidden options stop feeding the
		// query getters.
		chkNoun.addItemListener(new chkNounListener());
		chkPron.addItemListener(new chkPronounListener());
		chkPrep.addItemListener(new chkPrepositionListener());
		chkVerb.addItemListener(new chkVerbListener());
		
		JPanel pnlProperName = new JPanel();
		LayoutManager lytProperName = new BoxLayout(pnlProperName, BoxLayout.Y_AXIS);
		pnlProperName.setLayout(lytProperName);
		pnlProperName.add(new JLabel("ProperName"));
		pnlProperName.add(chkProperNameYes);
		pnlProperName.add(chkProperNameNo);
		
		JPanel pnlColor = new JPanel();
		LayoutManager lytColor = new BoxLayout(pnlColor, BoxLayout.Y_AXIS);
		pnlColor.setLayout(lytColor);
		pnlColor.add(new JLabel("Color"));
		pnlColor.add(chkColorYes);
		pnlColor.add(chkColorNo);
		
		JPanel pnlElative = new JPanel();
		LayoutManager lytElative = new BoxLayout(pnlElative, BoxLayout.Y_AXIS);
		pnlElative.setLayout(lytElative);
		pnlElative.add(new JLabel("Elative"));
		pnlElative.add(chkElativeYes);
		pnlElative.add(chkElativeNo);
		
		JPanel pnlPhysicalDefect = new JPanel();
		LayoutManager lytPhysicalDefect = new BoxLayout(pnlPhysicalDefect, BoxLayout.Y_AXIS);
		pnlPhysicalDefect.setLayout(lytPhysicalDefect);
		pnlPhysicalDefect.add(new JLabel("PhysicalDefect"));
		pnlPhysicalDefect.add(chkPhysicalDefectYes);
		pnlPhysicalDefect.add(chkPhysicalDefectNo);
		
		JPanel pnlCollective = new JPanel();
		LayoutManager lytCollective = new BoxLayout(pnlCollective, BoxLayout.Y_AXIS);
		pnlCollective.setLayout(lytCollective);
		pnlCollective.add(new JLabel("Collective"));
		pnlCollective.add(chkCollectiveYes);
		pnlCollective.add(chkCollectiveNo);
		
		JPanel pnlNumeral = new JPanel();
		LayoutManager lytNumeral = new BoxLayout(pnlNumeral, BoxLayout.Y_AXIS);
		pnlNumeral.setLayout(lytNumeral);
		pnlNumeral.add(new JLabel("Numeral"));
		pnlNumeral.add(chkNumeralYes);
		pnlNumeral.add(chkNumeralNo);
		
		JPanel pnlAdjective = new JPanel();
		LayoutManager lytAdjective = new BoxLayout(pnlAdjective, BoxLayout.Y_AXIS);
		pnlAdjective.setLayout(lytAdjective);
		pnlAdjective.add(new JLabel("Adjective"));
		pnlAdjective.add(chkAdjectiveYes);
		pnlAdjective.add(chkAdjectiveNo);
		
		// Holds the noun Yes/No groups. Proper name feeds getNounSubcategory; the other six groups
		// feed getNounSemantics.
		pnlNounSubCategory = new JPanel();
		LayoutManager lytNounSubCategory = new BoxLayout(pnlNounSubCategory, BoxLayout.X_AXIS);
		pnlNounSubCategory.setLayout(lytNounSubCategory);
		pnlNounSubCategory.add(new JLabel("Properties of Noun:  "));
		pnlNounSubCategory.add(pnlProperName);
		pnlNounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlNounSubCategory.add(pnlCollective);
		pnlNounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlNounSubCategory.add(pnlElative);
		pnlNounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlNounSubCategory.add(pnlPhysicalDefect);
		pnlNounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlNounSubCategory.add(pnlColor);
		pnlNounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlNounSubCategory.add(pnlNumeral);
		pnlNounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlNounSubCategory.add(pnlAdjective);
		pnlNounSubCategory.add(Box.createHorizontalGlue());
		// Hidden until Noun is checked, through chkNounListener.
		pnlNounSubCategory.setVisible(false);
		
		JPanel pnlIndependent = new JPanel();
		LayoutManager lytIndependent = new BoxLayout(pnlIndependent, BoxLayout.Y_AXIS);
		pnlIndependent.setLayout(lytIndependent);
		pnlIndependent.add(new JLabel("Independent"));
		pnlIndependent.add(chkIndependentYes);
		pnlIndependent.add(chkIndependentNo);
		
		JPanel pnlDemonstrativeNear = new JPanel();
		LayoutManager lytDemonstrativeNear = new BoxLayout(pnlDemonstrativeNear, BoxLayout.Y_AXIS);
		pnlDemonstrativeNear.setLayout(lytDemonstrativeNear);
		pnlDemonstrativeNear.add(new JLabel("DemonstrativeNear"));
		pnlDemonstrativeNear.add(chkDemonstrativeNearYes);
		pnlDemonstrativeNear.add(chkDemonstrativeNearNo);
		
		JPanel pnlDemonstrativeRemote = new JPanel();
		LayoutManager lytDemonstrativeRemote = new BoxLayout(pnlDemonstrativeRemote, BoxLayout.Y_AXIS);
		pnlDemonstrativeRemote.setLayout(lytDemonstrativeRemote);
		pnlDemonstrativeRemote.add(new JLabel("DemonstrativeRemote"));
		pnlDemonstrativeRemote.add(chkDemonstrativeRemoteYes);
		pnlDemonstrativeRemote.add(chkDemonstrativeRemoteNo);
		
		JPanel pnlRelative = new JPanel();
		LayoutManager lytRelative = new BoxLayout(pnlRelative, BoxLayout.Y_AXIS);
		pnlRelative.setLayout(lytRelative);
		pnlRelative.add(new JLabel("Relative"));
		pnlRelative.add(chkRelativeYes);
		pnlRelative.add(chkRelativeNo);
		
		JPanel pnlInterrogativePron = new JPanel();
		LayoutManager lytInterrogativePron = new BoxLayout(pnlInterrogativePron, BoxLayout.Y_AXIS);
		pnlInterrogativePron.setLayout(lytInterrogativePron);
		pnlInterrogativePron.add(new JLabel("InterrogativePron"));
		pnlInterrogativePron.add(chkInterrogativePronYes);
		pnlInterrogativePron.add(chkInterrogativePronNo);
		// Checking Interrogative Yes shows the Human panel; unchecking it hides the panel and
		// clears both Human boxes.
		chkInterrogativePronYes.addItemListener(new chkInterogativeListener());
		
		JPanel pnlAddress = new JPanel();
		LayoutManager lytAddress = new BoxLayout(pnlAddress, BoxLayout.Y_AXIS);
		pnlAddress.setLayout(lytAddress);
		pnlAddress.add(new JLabel("Address"));
		pnlAddress.add(chkAddressYes);
		pnlAddress.add(chkAddressNo);
		
		pnlHuman = new JPanel(); //Making human panel a class field, so when making the interrogative visible - making this panel would be visible too
		LayoutManager lytHuman = new BoxLayout(pnlHuman, BoxLayout.Y_AXIS);
		pnlHuman.setLayout(lytHuman);
		pnlHuman.add(new JLabel("Human"));
		pnlHuman.add(chkHumanYes);
		pnlHuman.add(chkHumanNo);
		// Starts hidden, because it matters only when Interrogative Yes is checked:
		// getInterrogativePron combines Human only with the interrogative subcategory.
		pnlHuman.setVisible(false);
		
		/* Properties Of Pronoun */
		pnlPronounSubCategory = new JPanel();
		// Holds the pronoun groups. Independent, the two Demonstratives, Relative and
		// Interrogative feed getPronSubcategory; Address feeds getPronSemantics.
		LayoutManager lytPronounSubCategory = new BoxLayout(pnlPronounSubCategory, BoxLayout.X_AXIS);
		pnlPronounSubCategory.setLayout(lytPronounSubCategory);
		pnlPronounSubCategory.add(new JLabel("Properties Of Pronoun:  "));
		pnlPronounSubCategory.add(pnlIndependent);
		pnlPronounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPronounSubCategory.add(pnlDemonstrativeNear);
		pnlPronounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPronounSubCategory.add(pnlDemonstrativeRemote);
		pnlPronounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPronounSubCategory.add(pnlRelative);
		pnlPronounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPronounSubCategory.add(pnlAddress);
		pnlPronounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPronounSubCategory.add(pnlInterrogativePron);
		pnlPronounSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPronounSubCategory.add(pnlHuman);
		pnlPronounSubCategory.add(Box.createHorizontalGlue());
		pnlPronounSubCategory.setVisible(false);
		
		/* Properties Of Particles */
		JPanel pnlInterrogaitvePrep = new JPanel();
		// The particle groups feed getPrepSemantics, which PrepCond also rewrites for each of the
		// three prefix columns.
		LayoutManager lytInterrogaitvePrep = new BoxLayout(pnlInterrogaitvePrep, BoxLayout.Y_AXIS);
		pnlInterrogaitvePrep.setLayout(lytInterrogaitvePrep);
		pnlInterrogaitvePrep.add(new JLabel("InterrogaitvePrep"));
		pnlInterrogaitvePrep.add(chkInterrogaitvePrepYes);
		pnlInterrogaitvePrep.add(chkInterrogaitvePrepNo);
		
		JPanel pnlNegative = new JPanel();
		LayoutManager lytNegative = new BoxLayout(pnlNegative, BoxLayout.Y_AXIS);
		pnlNegative.setLayout(lytNegative);
		pnlNegative.add(new JLabel("Negative"));
		pnlNegative.add(chkNegativeYes);
		pnlNegative.add(chkNegativeNo);
		
		JPanel pnlConjunction = new JPanel();
		LayoutManager lytConjunction = new BoxLayout(pnlConjunction, BoxLayout.Y_AXIS);
		pnlConjunction.setLayout(lytConjunction);
		pnlConjunction.add(new JLabel("Conjunction"));
		pnlConjunction.add(chkConjunctionYes);
		pnlConjunction.add(chkConjunctionNo);
		
		JPanel pnlAffirmative = new JPanel();
		LayoutManager lytAffirmative = new BoxLayout(pnlAffirmative, BoxLayout.Y_AXIS);
		pnlAffirmative.setLayout(lytAffirmative);
		pnlAffirmative.add(new JLabel("Affirmative"));
		pnlAffirmative.add(chkAffirmativeYes);
		pnlAffirmative.add(chkAffirmativeNo);
		
		JPanel pnlCondition = new JPanel();
		LayoutManager lytCondition = new BoxLayout(pnlCondition, BoxLayout.Y_AXIS);
		pnlCondition.setLayout(lytCondition);
		pnlCondition.add(new JLabel("Condition"));
		pnlCondition.add(chkConditionYes);
		pnlCondition.add(chkConditionNo);
		
		JPanel pnlVocative = new JPanel();
		LayoutManager lytVocative = new BoxLayout(pnlVocative, BoxLayout.Y_AXIS);
		pnlVocative.setLayout(lytVocative);
		pnlVocative.add(new JLabel("Vocative"));
		pnlVocative.add(chkVocativeYes);
		pnlVocative.add(chkVocativeNo);
		
		JPanel pnlATM = new JPanel();
		LayoutManager lytATM = new BoxLayout(pnlATM, BoxLayout.Y_AXIS);
		pnlATM.setLayout(lytATM);
		pnlATM.add(new JLabel("ATM"));
		pnlATM.add(chkATMYes);
		pnlATM.add(chkATMNo);
		
		JPanel pnlAdverb = new JPanel();
		LayoutManager lytAdverb = new BoxLayout(pnlAdverb, BoxLayout.Y_AXIS);
		pnlAdverb.setLayout(lytAdverb);
		pnlAdverb.add(new JLabel("Adverb"));
		pnlAdverb.add(chkAdverbYes);
		pnlAdverb.add(chkAdverbNo);
		
		pnlPrepositionSubCategory = new JPanel();
		LayoutManager lytPrepositionSubCategory = new BoxLayout(pnlPrepositionSubCategory, BoxLayout.X_AXIS);
		pnlPrepositionSubCategory.setLayout(lytPrepositionSubCategory);
		pnlPrepositionSubCategory.add(new JLabel("Properties Of Particles:  "));
		pnlPrepositionSubCategory.add(pnlInterrogaitvePrep);
		pnlPrepositionSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPrepositionSubCategory.add(pnlNegative);
		pnlPrepositionSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPrepositionSubCategory.add(pnlConjunction);
		pnlPrepositionSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPrepositionSubCategory.add(pnlAffirmative);
		pnlPrepositionSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPrepositionSubCategory.add(pnlCondition);
		pnlPrepositionSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPrepositionSubCategory.add(pnlVocative);
		pnlPrepositionSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPrepositionSubCategory.add(pnlATM);
		pnlPrepositionSubCategory.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlPrepositionSubCategory.add(pnlAdverb);
		pnlPrepositionSubCategory.add(Box.createHorizontalGlue());
		// Hidden until Particles is checked, through chkPrepositionListener.
		pnlPrepositionSubCategory.setVisible(false);				
		
		/* Properties Of Verb */
		for (int i = 0; i < chkStem.length; i++)
			chkStem[i] = new JCheckBox("Stem" + (i+1));
		
		JPanel pnlStem = new JPanel();
		LayoutManager lytStem = new BoxLayout(pnlStem, BoxLayout.X_AXIS);
		pnlStem.setLayout(lytStem);
		// The stem boxes are added in index order, so Stem1 is leftmost, matching the numbering
		// used by getStem.
		for (int i = 0; i < chkStem.length; i++)
			pnlStem.add(chkStem[i]);
			
		// The Active/Passive row sits under the Perf box and is hidden until Perf is checked.
		pnlPerfectActPass = new JPanel();
		LayoutManager lytPerfectActPass = new BoxLayout(pnlPerfectActPass, BoxLayout.X_AXIS);
		pnlPerfectActPass.setLayout(lytPerfectActPass);
		pnlPerfectActPass.add(chkPerfectAct);
		pnlPerfectActPass.add(chkPerfectPass);
		pnlPerfectActPass.setVisible(false);
		
		JPanel pnlPerfect = new JPanel();
		LayoutManager lytPerfect = new BoxLayout(pnlPerfect, BoxLayout.Y_AXIS);
		pnlPerfect.setLayout(lytPerfect);
		pnlPerfect.add(chkPerfect);
		pnlPerfect.add(pnlPerfectActPass);
		// The listener hides the Active/Passive row and clears it when Perf is unchecked, so
		// getPerfect then emits only the Aspect test.
		chkPerfect.addItemListener(new chkPerfectActPassListener());
		
		pnlImperfectActPass = new JPanel();
		LayoutManager lytImperfectActPass = new BoxLayout(pnlImperfectActPass, BoxLayout.X_AXIS);
		pnlImperfectActPass.setLayout(lytImperfectActPass);
		pnlImperfectActPass.add(chkImperfectAct);
		pnlImperfectActPass.add(chkImperfectPass);		
		pnlImperfectActPass.setVisible(false);
		
		pnlImperfectEnergicus = new JPanel();
		LayoutManager lytImperfectEnergicus = new BoxLayout(pnlImperfectEnergicus, BoxLayout.X_AXIS);
		pnlImperfectEnergicus.setLayout(lytImperfectEnergicus);
		pnlImperfectEnergicus.add(chkImperfectEnergicus);
		pnlImperfectEnergicus.add(chkImperfectNonEnergicus);
		pnlImperfectEnergicus.setVisible(false);
		// The mood row depends on NonEnergicus, not on Imperfect. It appears only when
		// NonEnergicus is checked and is cleared when NonEnergicus is unchecked.
		chkImperfectNonEnergicus.addItemListener(new chkImperfectMoodListener());
		
		pnlImperfectMood = new JPanel();
		LayoutManager lytImperfectMood = new BoxLayout(pnlImperfectMood, BoxLayout.X_AXIS);
		pnlImperfectMood.setLayout(lytImperfectMood);
		pnlImperfectMood.add(chkJussive);
		pnlImperfectMood.add(chkIndic);
		pnlImperfectMood.add(chkSubj);
		// Starts hidden. It is shown by the NonEnergicus listener, or by the Imperfect listener
		// when NonEnergicus is already checked.
		pnlImperfectMood.setVisible(false);
		
		JPanel pnlImperfect = new JPanel();
		LayoutManager lytImperfect = new BoxLayout(pnlImperfect, BoxLayout.Y_AXIS);
		pnlImperfect.setLayout(lytImperfect);
		pnlImperfect.add(chkImperfect);
		pnlImperfect.add(pnlImperfectActPass);
		pnlImperfect.add(pnlImperfectEnergicus);
		pnlImperfect.add(pnlImperfectMood);
		// Unchecking Imperfect hides all three of its sub-rows and clears their boxes, including
		// the mood boxes.
		chkImperfect.addItemListener(new chkImperfectListener());
		
		pnlImperativeEnergicus = new JPanel();
		LayoutManager lytImperativeEnergicus = new BoxLayout(pnlImperativeEnergicus, BoxLayout.X_AXIS);
		pnlImperativeEnergicus.setLayout(lytImperativeEnergicus);
		pnlImperativeEnergicus.add(chkImperativeEnergicus);
		pnlImperativeEnergicus.add(chkImperativeNonEnergicus);
		pnlImperativeEnergicus.setVisible(false);
		
		JPanel pnlImperative = new JPanel();
		LayoutManager lytImperative = new BoxLayout(pnlImperative, BoxLayout.Y_AXIS);
		pnlImperative.setLayout(lytImperative);
		pnlImperative.add(chkImperative);
		pnlImperative.add(pnlImperativeEnergicus);
		// Unchecking Imperative hides and clears its Energicus pair.
		chkImperative.addItemListener(new chkImperativeListener());
		
		JPanel pnlAspect = new JPanel();
		LayoutManager lytAspect = new BoxLayout(pnlAspect, BoxLayout.X_AXIS);
		pnlAspect.setLayout(lytAspect);
		pnlAspect.add(new JLabel("Aspect: "));
		pnlAspect.add(pnlPerfect);
		pnlAspect.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlAspect.add(pnlImperfect);
		pnlAspect.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlAspect.add(pnlImperative);
		pnlAspect.add(Box.createRigidArea(new Dimension(35, 35)));
		// ActPart, PassPart and NomenAction have no sub-options, so they are added as plain boxes,
		// and getAspect emits a single Aspect test for each.
		pnlAspect.add(chkActPart);		
		pnlAspect.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlAspect.add(chkPassPart);
		pnlAspect.add(Box.createRigidArea(new Dimension(35, 35)));
		pnlAspect.add(chkNomenAction);	
		
		pnlVerbSubCategory = new JPanel();
		LayoutManager lytVerbSubCategory = new BoxLayout(pnlVerbSubCategory, BoxLayout.Y_AXIS);
		pnlVerbSubCategory.setLayout(lytVerbSubCategory);
		pnlVerbSubCategory.add(pnlStem);
		pnlVerbSubCategory.add(pnlAspect);
		// Hidden until Verb is checked; chkVerbListener also clears the stems and all aspect boxes
		// when Verb is unchecked.
		pnlVerbSubCategory.add(Box.createHorizontalGlue());
		pnlVerbSubCategory.setVisible(false);
				
		// The four subcategory panels are stacked in a column. Only those whose part-of-speech box
		// is checked are visible, so the column grows and shrinks as boxes change.
		JPanel pnlSubCategory = new JPanel();
		LayoutManager lytSubCategory = new BoxLayout(pnlSubCategory, BoxLayout.Y_AXIS);
		pnlSubCategory.setLayout(lytSubCategory);
		pnlSubCategory.add(pnlNounSubCategory);
		pnlSubCategory.add(pnlPronounSubCategory);
		pnlSubCategory.add(pnlPrepositionSubCategory);
		pnlSubCategory.add(pnlVerbSubCategory);
	
		
		pnlWordTypeLine.add(pnlPartOfSpeech);
		pnlWordTypeLine.add(Box.createHorizontalGlue());
			
		// Stored as a field so setOperationsVisible can hide this row without touching the
		// selection.
		pnlOperation = new JPanel();
		LayoutManager lytOperation = new BoxLayout(pnlOperation, BoxLayout.X_AXIS);
		pnlOperation.setLayout(lytOperation);
		// The buttons are added to the group before the panel; the group enforces a single
		// selection, and the panel only displays them.
		rdgOperation.add(rdbEnd);
		rdgOperation.add(rdbAnd);
		rdgOperation.add(rdbOr);
		rdgOperation.add(rdbFollowedByImidiate);
		rdgOperation.add(rdbFollowedBy);
		pnlOperation.add(rdbEnd);
		pnlOperation.add(rdbAnd);
		pnlOperation.add(rdbOr);
		pnlOperation.add(rdbFollowedByImidiate);
		pnlOperation.add(rdbFollowedBy);
		
		// The final top-to-bottom order is: part-of-speech row, subcategory panels, first options
		// line, operation row.
		LayoutManager lytAllOptionsLine2 = new BoxLayout(this, BoxLayout.Y_AXIS);
		setLayout(lytAllOptionsLine2);
		//All info panels
		add(pnlWordTypeLine);
		add(pnlSubCategory);
		add(pnlFirstOptionsLine);
		add(pnlOperation);
	}
	
	
	/**
	 * Changes only visibility. The selected radio button is kept, so getOperation still returns it
	 * while the row is hidden.
	 */
	public void setOperationsVisible(boolean visible)
	{
		if (visible)
			pnlOperation.setVisible(true);
		else
			pnlOperation.setVisible(false);
	}
	
	public void setTableNum(int table_num)
	{
		this.table_num = table_num;
	}
	
	public int getTableNum()
	{
		return table_num;
	}
	
	/**
	 * Resets every widget to its initial state. Unchecking a parent box such as Noun or Perf fires
	 * its listener, which hides the sub-panel and runs the matching Clear method. Listeners fire
	 * only when the state actually changes, so the explicit resets of sub-boxes further down still
	 * cover parents that were already unchecked.
	 */
	public void clearData()
	{
		txtWord.setText("");		
		txtBase.setText("");		
		txtRoot.setText("");		
		txtPattern.setText("");
		txtPrefix.setText("");
		
		chkPerson1.setSelected(false);
		chkPerson2.setSelected(false);
		chkPerson3.setSelected(false);
		
		chkMasc.setSelected(false);
		chkFem.setSelected(false);
		
		chkSg.setSelected(false);
		chkPl.setSelected(false);
		chkDual.setSelected(false);
		chkBrokenPl.setSelected(false);
		
		chkNom.setSelected(false);
		chkAcc.setSelected(false);
		chkGen.setSelected(false);		
		chkRectus.setSelected(false);
		chkObliquus.setSelected(false);
		
		chkDef.setSelected(false);
		chkTanwiin.setSelected(false);
		
		chkDiptotic.setSelected(false);
		chkSemiFrozen.setSelected(false);
		chkFrozen.setSelected(false);
		chkFrozenLess.setSelected(false);
		chkTriptotic.setSelected(false);
		
		// Unchecking Dependent Yes here fires chkDependentPronListener, which hides the properties
		// panel and clears the dependent person, gender and number boxes.
		chkDependentYes.setSelected(false);
		chkDependentNo.setSelected(false);
		
		chkDependentP1.setSelected(false);
		chkDependentP2.setSelected(false);
		chkDependentP3.setSelected(false);
	
		chkDependentMasc.setSelected(false);
		chkDependentFem.setSelected(false);
	
		chkDependentSg.setSelected(false);
		chkDependentPl.setSelected(false);
		chkDependentDual.setSelected(false);
	
	
		/* Part of speech */
		chkNoun.setSelected(false);
		// Unchecking each part-of-speech box fires its listener, which hides that subcategory
		// panel and runs ClearNoun, ClearVerbs, ClearPronoun or ClearPrep.
		chkVerb.setSelected(false);
		chkPron.setSelected(false);
		chkPrep.setSelected(false);
		
		/* Properties of noun */
		chkProperNameYes.setSelected(false);
		chkProperNameNo.setSelected(false);
		
		chkColorYes.setSelected(false);
		chkColorNo.setSelected(false);
		
		chkElativeYes.setSelected(false);
		chkElativeNo.setSelected(false);
		
		chkPhysicalDefectYes.setSelected(false);
		chkPhysicalDefectNo.setSelected(false);
		
		chkCollectiveYes.setSelected(false);
		chkCollectiveNo.setSelected(false);
		
		chkNumeralYes.setSelected(false);
		chkNumeralNo.setSelected(false);
		
		chkAdjectiveYes.setSelected(false);
		chkAdjectiveNo.setSelected(false);
		
		/* Properties of pronoun */
		chkIndependentYes.setSelected(false);
		chkIndependentNo.setSelected(false);
		
		chkDemonstrativeNearYes.setSelected(false);
		chkDemonstrativeNearNo.setSelected(false);
		
		chkDemonstrativeRemoteYes.setSelected(false);
		chkDemonstrativeRemoteNo.setSelected(false);
		
		chkRelativeYes.setSelected(false);
		chkRelativeNo.setSelected(false);
		
		chkInterrogativePronYes.setSelected(false);
		// Unchecking Interrogative Yes (the line before) fires chkInterogativeListener, which
		// hides the Human panel; the Human boxes are still reset explicitly below.
		chkInterrogativePronNo.setSelected(false);
		
		chkAddressYes.setSelected(false);
		chkAddressNo.setSelected(false);
		
		chkHumanYes.setSelected(false);
		chkHumanNo.setSelected(false);
		
		/* Properties Of Particles */
		chkInterrogaitvePrepYes.setSelected(false);
		chkInterrogaitvePrepNo.setSelected(false);
		
		chkNegativeYes.setSelected(false);
		chkNegativeNo.setSelected(false);
		
		chkConjunctionYes.setSelected(false);
		chkConjunctionNo.setSelected(false);
		
		chkAffirmativeYes.setSelected(false);
		chkAffirmativeNo.setSelected(false);
		
		chkConditionYes.setSelected(false);
		chkConditionNo.setSelected(false);
		
		chkVocativeYes.setSelected(false);
		chkVocativeNo.setSelected(false);
		
		chkATMYes.setSelected(false);
		chkATMNo.setSelected(false);
		
		chkAdverbYes.setSelected(false);
		chkAdverbNo.setSelected(false);
		
		/* Properties Of Verb */
		chkPerfect.setSelected(false);
		// Unchecking Perf, Impf and Imperative fires their listeners, which hide the
		// Active/Passive, Energicus and mood rows.
		chkImperfect.setSelected(false);
		chkImperative.setSelected(false);
		chkActPart.setSelected(false);
		chkPassPart.setSelected(false);
		chkNomenAction.setSelected(false);
		
		chkPerfectAct.setSelected(false);
		chkPerfectPass.setSelected(false);
		chkImperfectAct.setSelected(false);
		chkImperfectPass.setSelected(false);
		chkImperfectEnergicus.setSelected(false);
		chkImperfectNonEnergicus.setSelected(false);
		chkImperativeEnergicus.setSelected(false);
		chkImperativeNonEnergicus.setSelected(false);
		chkJussive.setSelected(false);
		chkIndic.setSelected(false);
		chkSubj.setSelected(false);
		
		for (int i = 0; i<chkStem.length; i++)
			chkStem[i].setSelected(false);
		
		/* Agreement fields */
		chkPersonAgr.setSelected(false);
		// The agreement flags are reset here because no listener or Clear method touches them.
		chkGenderAgr.setSelected(false);
		chkNumberAgr.setSelected(false);
		chkCaseAgr.setSelected(false);
		
		chkDependentPersAgr.setSelected(false);
		chkDependentGenderAgr.setSelected(false);
		chkDependentNumberAgr.setSelected(false);
		
		chkRootAgr.setSelected(false);
		
		
		// Selecting End through its ButtonGroup deselects whichever operation was chosen before,
		// so getOperation returns "End" after a reset.
		rdbEnd.setSelected(true);
		
	}
	
	/**
	 * Called by chkPerfectActPassListener and ClearAspect once Perf is unchecked, so a hidden
	 * Active/Passive choice cannot reach getPerfect.
	 */
	protected void ClearPerfect()
	{
		chkPerfectAct.setSelected(false);
		chkPerfectPass.setSelected(false);
	}
	
	/**
	 * Called by chkImperfectMoodListener and ClearImperfect, so mood boxes hidden with their row
	 * no longer feed getMood.
	 */
	protected void ClearImperfectMood()
	{
		chkJussive.setSelected(false);
		chkIndic.setSelected(false);
		chkSubj.setSelected(false);
	}
	
	/**
	 * Clearing NonEnergicus here fires chkImperfectMoodListener, which clears the mood boxes as
	 * well. The direct ClearImperfectMood call still covers the case where NonEnergicus was
	 * already unchecked and no event fired.
	 */
	protected void ClearImperfect()
	{
		chkImperfectAct.setSelected(false);
		chkImperfectPass.setSelected(false);
		chkImperfectEnergicus.setSelected(false);
		chkImperfectNonEnergicus.setSelected(false);
		ClearImperfectMood();
	}
	
	protected void ClearImperative()
	{
		chkImperativeEnergicus.setSelected(false);
		chkImperativeNonEnergicus.setSelected(false);
	}
	
	/**
	 * Unchecking the aspect boxes fires their listeners, which hide the sub-rows. The three Clear
	 * calls after that reset the sub-boxes even when the parent was already unchecked.
	 */
	protected void ClearAspect()
	{
		chkPerfect.setSelected(false);
		chkImperfect.setSelected(false);
		chkImperative.setSelected(false);
		chkActPart.setSelected(false);
		chkPassPart.setSelected(false);
		chkNomenAction.setSelected(false);
		ClearPerfect();
		ClearImperfect();
		ClearImperative();
	}
	
	/**
	 * Used by chkVerbListener when Verb is unchecked. It resets all twelve stem boxes and then
	 * everything under Aspect.
	 */
	protected void ClearVerbs()
	{
		for (int i = 0; i < chkStem.length; i++)
			chkStem[i].setSelected(false);
		ClearAspect();
	}
	
	/**
	 * Called by chkNounListener when Noun is unchecked. It resets the proper name, colour,
	 * elative, physical defect, collective and numeral pairs.
	 */
	protected void ClearNoun()
	{
		chkProperNameYes.setSelected(false);
		chkProperNameNo.setSelected(false);
		
		chkColorYes.setSelected(false);
		chkColorNo.setSelected(false);
		
		chkElativeYes.setSelected(false);
		chkElativeNo.setSelected(false);
		
		chkPhysicalDefectYes.setSelected(false);
		chkPhysicalDefectNo.setSelected(false);
		
		chkCollectiveYes.setSelected(false);
		chkCollectiveNo.setSelected(false);
		
		chkNumeralYes.setSelected(false);
		chkNumeralNo.setSelected(false);
	}
	
	/**
	 * Called by chkPronounListener. It resets the Human pair too, because that panel lives inside
	 * the pronoun panel.
	 */
	protected void ClearPronoun()
	{	
		chkIndependentYes.setSelected(false);
		chkIndependentNo.setSelected(false);
	
		chkDemonstrativeNearYes.setSelected(false);
		chkDemonstrativeNearNo.setSelected(false);
	
		chkDemonstrativeRemoteYes.setSelected(false);
		chkDemonstrativeRemoteNo.setSelected(false);
	
		chkRelativeYes.setSelected(false);
		chkRelativeNo.setSelected(false);
	
		chkInterrogativePronYes.setSelected(false);
		chkInterrogativePronNo.setSelected(false);
	
		chkAddressYes.setSelected(false);
		chkAddressNo.setSelected(false);
	
		chkHumanYes.setSelected(false);
		chkHumanNo.setSelected(false);	
	}
	
	/**
	 * Called by chkPrepositionListener when Particles is unchecked. It resets all eight particle
	 * Yes/No pairs.
	 */
	protected void ClearPrep()
	{
		chkInterrogaitvePrepYes.setSelected(false);
		chkInterrogaitvePrepNo.setSelected(false);
	
		chkNegativeYes.setSelected(false);
		chkNegativeNo.setSelected(false);
	
		chkConjunctionYes.setSelected(false);
		chkConjunctionNo.setSelected(false);
	
		chkAffirmativeYes.setSelected(false);
		chkAffirmativeNo.setSelected(false);
	
		chkConditionYes.setSelected(false);
		chkConditionNo.setSelected(false);
	
		chkVocativeYes.setSelected(false);
		chkVocativeNo.setSelected(false);
	
		chkATMYes.setSelected(false);
		chkATMNo.setSelected(false);
	
		chkAdverbYes.setSelected(false);
		chkAdverbNo.setSelected(false);
	}
	
	/**
	 * Called when Dependent Yes is unchecked. It resets the eight dependent person, gender and
	 * number boxes; the dependent agreement flags are left as they are.
	 */
	private void ClearDependentPron()
	{
		chkDependentP1.setSelected(false);
		chkDependentP2.setSelected(false);
		chkDependentP3.setSelected(false);
		chkDependentMasc.setSelected(false);
		chkDependentFem.setSelected(false);
		chkDependentSg.setSelected(false);
		chkDependentPl.setSelected(false);
		chkDependentDual.setSelected(false);
	}
	
	//Escapes user text for use inside a double quoted SQL string literal
	private static String escapeText(String text)
	{
		// Backslashes are doubled before quotes are escaped. In the other order, the backslash
		// added before each quote would itself be doubled. Example: a"b\ becomes a\"b\\.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	/**
	 * Builds a STRCMP test on the Base column. If the base text is exactly one of the listed
	 * prefixes, the test is widened so rows whose prefix1, prefix2 or prefix3 column equals that
	 * text also match.
	 */
	public String getBase(int line_number)
	{
		String[] prefixes = {"b", "l", "wa", "'a", "fa", "la", "k", "sa", "fal", "wal", "haa"};
		
		String query = " STRCMP(tbl" + line_number + "." + "Base" + " , " + "\"" + escapeText(txtBase.getText()) + "\"" + ")=0";
		
		//If base has one of these prefixes - return also the result of the prefix
		for (int i=0; i<prefixes.length; i++)
		{
			// The match is whole-string and case-sensitive: "wa" is widened, but "Wa" and "wa "
			// are not.
			if (txtBase.getText().equals(prefixes[i]))
			{
				query = "(" + query + " OR " + "tbl" + line_number + "." + "prefix1" + " = " + "\"" + escapeText(txtBase.getText()) + "\"" +
						" OR " + "tbl" + line_number + "." + "prefix2" + " = " + "\"" + escapeText(txtBase.getText()) + "\"" +
						" OR " + "tbl" + line_number + "." + "prefix3" + " = " + "\"" + escapeText(txtBase.getText()) + "\"" + ")";
				// The list entries are distinct, so at most one can match; breaking stops a second
				// wrap of the query.
				break;
			}
		}
			
		return query;
	}
	
	/**
	 * Only exactly empty text counts as unselected; spaces alone still make getBase produce a
	 * clause.
	 */
	public boolean isBaseSelected()
	{
		if (txtBase.getText().equals(""))
			return false;
		return true;
	}
	
	public String getPrefix(int line_number)
	{
		String query = "(tbl" + line_number + "." + "prefix1" + " = " + "\"" + escapeText(txtPrefix.getText()) + "\"" +
						" OR "+ "tbl" + line_number + "." + "prefix2" + " = " + "\"" + escapeText(txtPrefix.getText()) + "\"" + 
						" OR "+ "tbl" + line_number + "." + "prefix3" + " = " + "\"" + escapeText(txtPrefix.getText()) + "\"" + ")";
		return query;
	}
	
	public boolean isPrefixSelected()
	{
		if (txtPrefix.getText().equals(""))
			return false;
		return true;
	}
	
	public String getWord(int line_number)
	{
		// Word and Pattern use plain "=", while Base and Root use STRCMP(...)=0. The text still
		// passes through escapeText.
		return " tbl" + line_number + "." + "Word" + " = " + "\"" + escapeText(txtWord.getText()) + "\"";
	}
	
	public boolean isWordSelected()
	{
		if (txtWord.getText().equals(""))
			return false;
		return true;
	}
	
	public String getRoot(int line_number)
	{
		return " STRCMP(tbl" + line_number + "." + "Root" + " , " + "\"" + escapeText(txtRoot.getText()) + "\"" + ")=0";
	}
	
	public boolean isRootSelected()
	{
		if (txtRoot.getText().equals(""))
			return false;
		return true;
	}
	
	public String getPattern(int line_number)
	{
		return " tbl" + line_number + "." + "Pattern" + " = " + "\"" + escapeText(txtPattern.getText()) + "\"";
	}
	
	public boolean isPatternSelected()
	{
		if (txtPattern.getText().equals(""))
			return false;
		return true;
	}
	
	/**
	 * Masculine and feminine rows each also match rows whose Gender equals MASC_FEM_VALUE. Both
	 * boxes checked gives a three-way OR; neither gives "".
	 */
	public String getGender(int line_number)
	{
		if (chkMasc.isSelected() && chkFem.isSelected())
			return "(tbl" +line_number + "." + "Gender" + " = " + Constant.MASCULINE_VALUE + " OR " + "tbl" +line_number + "." + "Gender" + " = " + Constant.FEMININE_VALUE + " OR " + "tbl" +line_number + "." + "Gender" + " = " + Constant.MASC_FEM_VALUE + ")";
		else if (chkMasc.isSelected())
			return "(tbl" +line_number + "." + "Gender" + " = " + Constant.MASCULINE_VALUE + " OR " + "tbl" +line_number + "." + "Gender" + " = " + Constant.MASC_FEM_VALUE + ")";
		else if (chkFem.isSelected())
			return "(tbl" +line_number + "." + "Gender" + " = " + Constant.FEMININE_VALUE + " OR " + "tbl" +line_number + "." + "Gender" + " = " + Constant.MASC_FEM_VALUE + ")";
		return "";
	}	
	
	public boolean isGenderSelected()
	{
		if (chkMasc.isSelected() || chkFem.isSelected())
			return true;
		return false;
	}
	
	public String getNumber(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (chkSg.isSelected())
		{
			query += "tbl" + line_number + "." + "Number" + " = " + Constant.SG_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkPl.isSelected())
		{
			query += "tbl" + line_number + "." + "Number" + " = " + Constant.PL_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkDual.isSelected())
		{
			query += "tbl" + line_number + "." + "Number" + " = " + Constant.DUAL_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkBrokenPl.isSelected())
		{
			query += "tbl" + line_number + "." + "Number" + " = " + Constant.BROKEN_PL_VALUE + " OR ";
			selected_items_num++;
		}
			
		// Cutting three characters removes the final "OR " but keeps the space before it, so the
		// result ends with a space. A single clause is left without parentheses.
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		// Two or more clauses are parenthesised, so the OR group stays together when the caller
		// joins it with AND.
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	public boolean isNumberSelected()
	{
		if (chkSg.isSelected() || chkPl.isSelected() || chkDual.isSelected() || chkBrokenPl.isSelected())
			return true;
		return false;
	}
	
	/**
	 * Same count-and-trim pattern as getNumber, over the Person column with three possible values.
	 */
	public String getPerson(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (chkPerson1.isSelected())
		{
			query += "tbl" + line_number + "." + "Person" + " = " + Constant.PERSON1_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkPerson2.isSelected())
		{
			query += "tbl" + line_number + "." + "Person" + " = " + Constant.PERSON2_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkPerson3.isSelected())
		{
			query += "tbl" + line_number + "." + "Person" + " = " + Constant.PERSON3_VALUE + " OR ";
			selected_items_num++;
		}
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}	
	
	public boolean isPersonSelected()
	{
		if (chkPerson1.isSelected() || chkPerson2.isSelected() || chkPerson3.isSelected())
			return true;
		return false;
	}
	
	public boolean isDefiniteSelected()
	{
		if (chkDef.isSelected() || chkTanwiin.isSelected())
			return true;
		return false;
	}
	
	/**
	 * Two fixed values only: both boxes give a parenthesised OR, one box gives a bare equality,
	 * none gives "".
	 */
	public String getDefinite(int line_number)
	{
		if (chkDef.isSelected() && chkTanwiin.isSelected())
			return "(tbl" + line_number + "." + "Definite" + " = " + Constant.DEF_VALUE + " OR " + "tbl" + line_number + "." + "Definite" + " = " + Constant.TANWIIN_VALUE + ")";
		else if (chkDef.isSelected())
			return "tbl" + line_number + "." + "Definite" + " = " + Constant.DEF_VALUE;
		else if (chkTanwiin.isSelected())
			return "tbl" + line_number + "." + "Definite" + " = " + Constant.TANWIIN_VALUE;
		return "";
	}
	
	public String getStem(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		for (int i = 0; i < chkStem.length; i++)
		{
			if (chkStem[i].isSelected())
			{
				query += "tbl" + line_number + "." + "Pattern" + " = " + "\"" + "Stem" + (i+1) + "\"" + " OR ";
				selected_items_num++;
			}
		}
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	/**
	 * Returns at the first checked stem; if no box is checked it returns false.
	 */
	public boolean isStemSelected()
	{
		for (int i = 0; i < chkStem.length; i++)
			if (chkStem[i].isSelected())
				return true;
		return false;
	}
	
	/**
	 * The column is named Casefld. Up to five clauses are joined with OR, using the same
	 * trim-and-wrap rule as getNumber.
	 */
	public String getCase(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (chkNom.isSelected())
		{
			query += "tbl" + line_number + "." + "Casefld" + " = " + Constant.NOM_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkAcc.isSelected())
		{
			query += "tbl" + line_number + "." + "Casefld" + " = " + Constant.ACC_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkGen.isSelected())
		{
			query += "tbl" + line_number + "." + "Casefld" + " = " + Constant.GEN_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkRectus.isSelected())
		{
			query += "tbl" + line_number + "." + "Casefld" + " = " + Constant.RECTUS_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkObliquus.isSelected())
		{
			query += "tbl" + line_number + "." + "Casefld" + " = " + Constant.OBLIQUUS_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}	
	
	public boolean isCaseSelected()
	{
		if (chkNom.isSelected() || chkGen.isSelected() || chkAcc.isSelected() || chkRectus.isSelected() || chkObliquus.isSelected())
			return true;
		return false;
	}

	/**
	 * All five values are tested against the Diptotic column, in the order Diptotic, SemiFrozen,
	 * Frozen, FrozenLess, Triptotic.
	 */
	public String getDiptotic(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (chkDiptotic.isSelected())
		{
			query += "tbl" + line_number + "." + "Diptotic" + " = " + Constant.DIPTOTIC_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkSemiFrozen.isSelected())
		{
			query += "tbl" + line_number + "." + "Diptotic" + " = " + Constant.SEMI_FROZEN_VALUE + " OR ";
			selected_items_num++;
		}
				
		if (chkFrozen.isSelected())
		{
			query += "tbl" + line_number + "." + "Diptotic" + " = " + Constant.FROZEN_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkFrozenLess.isSelected())
		{
			query += "tbl" + line_number + "." + "Diptotic" + " = " + Constant.FROZEN_LESS_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkTriptotic.isSelected())
		{
			query += "tbl" + line_number + "." + "Diptotic" + " = " + Constant.TRIPTOTIC_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	public boolean isDiptoticSelected()
	{
		if (chkDiptotic.isSelected() || chkSemiFrozen.isSelected() || chkFrozen.isSelected() || chkFrozenLess.isSelected() || chkTriptotic.isSelected())
			return true;
		return false;
	}
	
	public String getDependentProperties(int line_number)
	{
		String query = "";
		
		if (isDependentGenderSelected()) 
			query += getDependentGender(line_number) + " AND ";
		
		if (isDependentPersonSelected()) 
			query += getDependentPerson(line_number) + " AND ";
		
		if (isDependentNumberSelected()) 
			query += getDependentNumber(line_number) + " AND ";
		
		if (query.equals(""))
			return "";
		
		// Cutting four characters removes the trailing "AND " and keeps one space; at least one
		// clause is present, so the string stays non-empty.
		query = query.substring(0, query.length()-4); //clear last "AND" ;
		if (!query.equals(""))
			query = " AND " + query;
		
		return query;
	}	
	
	/**
	 * Yes alone gives the Dependent_Pron yes test plus any dependent properties; No alone gives
	 * the no test. Both give "yes with properties OR no", but only when properties exist.
	 */
	public String getDependentPron(int line_number)
	{
		if (chkDependentYes.isSelected() && chkDependentNo.isSelected())
		{
			// With both boxes checked and no dependent properties, this returns "", while
			// isDependentPronSelected still returns true, so a caller receives an empty string.
			if (getDependentProperties(line_number).equals(""))
				return "";
			else
				return " ((tbl" + line_number + "." + "Dependent_Pron" + " = " + Constant.DEPENDENT_YES_VALUE + getDependentProperties(line_number) + ") " + " OR " + "tbl" + line_number + "." + "Dependent_Pron" + " = " + Constant.DEPENDENT_NO_VALUE + ")";
		}
		
		else if (chkDependentYes.isSelected())
			return "tbl" + line_number + "." + "Dependent_Pron" + " = " + Constant.DEPENDENT_YES_VALUE + getDependentProperties(line_number);
		
		else if (chkDependentNo.isSelected())
			return "tbl" + line_number + "." + "Dependent_Pron" + " = " + Constant.DEPENDENT_NO_VALUE;
		
		return "";
	}
	
	public boolean isDependentPronSelected()
	{
		if (chkDependentYes.isSelected() || chkDependentNo.isSelected())
			return true;
		return false;
	}
	
	/**
	 * Same rule as getGender, applied to the Dependent_Gender column: masculine or feminine each
	 * also match rows with MASC_FEM_VALUE.
	 */
	public String getDependentGender(int line_number)
	{
		if (chkDependentMasc.isSelected() && chkDependentFem.isSelected())
			return "(tbl" +line_number + "." + "Dependent_Gender" + " = " + Constant.MASCULINE_VALUE + " OR " + "tbl" +line_number + "." + "Dependent_Gender" + " = " + Constant.FEMININE_VALUE + " OR " + "tbl" +line_number + "." + "Dependent_Gender" + " = " + Constant.MASC_FEM_VALUE + ")";
		else if (chkDependentMasc.isSelected())
			return "(tbl" +line_number + "." + "Dependent_Gender" + " = " + Constant.MASCULINE_VALUE + " OR " + "tbl" +line_number + "." + "Dependent_Gender" + " = " + Constant.MASC_FEM_VALUE + ")";
		else if (chkDependentFem.isSelected())
			return "(tbl" +line_number + "." + "Dependent_Gender" + " = " + Constant.FEMININE_VALUE + " OR " + "tbl" +line_number + "." + "Dependent_Gender" + " = " + Constant.MASC_FEM_VALUE + ")";
		return "";
	}	
	
	public boolean isDependentGenderSelected()
	{
		if (chkDependentMasc.isSelected() || chkDependentFem.isSelected())
			return true;
		return false;
	}
	
	/**
	 * Same count-and-trim pattern as getPerson, over the Dependent_Person column.
	 */
	public String getDependentPerson(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (chkDependentP1.isSelected())
		{
			query += "tbl" + line_number + "." + "Dependent_Person" + " = " + Constant.PERSON1_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkDependentP2.isSelected())
		{
			query += "tbl" + line_number + "." + "Dependent_Person" + " = " + Constant.PERSON2_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkDependentP3.isSelected())
		{
			query += "tbl" + line_number + "." + "Dependent_Person" + " = " + Constant.PERSON3_VALUE + " OR ";
			selected_items_num++;
		}
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}	
	
	public boolean isDependentPersonSelected()
	{
		if (chkDependentP1.isSelected() || chkDependentP2.isSelected() || chkDependentP3.isSelected())
			return true;
		return false;
	}
	
	/**
	 * Same count-and-trim pattern as getNumber, over the Dependent_Number column, without a broken
	 * plural option.
	 */
	public String getDependentNumber(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (chkDependentSg.isSelected())
		{
			query += "tbl" + line_number + "." + "Dependent_Number" + " = " + Constant.SG_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkDependentPl.isSelected())
		{
			query += "tbl" + line_number + "." + "Dependent_Number" + " = " + Constant.PL_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (chkDependentDual.isSelected())
		{
			query += "tbl" + line_number + "." + "Dependent_Number" + " = " + Constant.DUAL_VALUE + " OR ";
			selected_items_num++;
		}
			
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	public boolean isDependentNumberSelected()
	{
		if (chkDependentSg.isSelected() || chkDependentPl.isSelected() || chkDependentDual.isSelected())
			return true;
		return false;
	}
	
	/**
	 * Opens with "(" and the part-of-speech test, then ANDs the subcategory and semantics groups
	 * if selected. Example: (tbl1.Part_Of_Speech = NOUN_VALUE AND tbl1.SubCategory =
	 * PROPER_NAME_VALUE ).
	 */
	private String getNounCond(int line_number)
	{
		String query = "(tbl" + line_number + "." + "Part_Of_Speech" + " = " + Constant.NOUN_VALUE;
		
		if (isNounSubcategorySelected())
			query += " AND " + getNounSubcategory(line_number);
		
		if (isNounSemanticsSelected())
			query += " AND " + getNounSemantics(line_number);
		
		query += ")";
	
		return query;
	}
	
	private String PronounCond(int line_number)
	{
		// Same structure as getNounCond, using the pronoun subcategory and semantics groups.
		String query = "(tbl" + line_number + "." + "Part_Of_Speech" + " = " + Constant.PRON_VALUE;
		
		if (isPronSubcategorySelected())
			query += " AND " + getPronSubcategory(line_number);
		
		if (isPronSemanticsSelected())
			query += " AND " + getPronSemantics(line_number);
		
		query += ")";
	
		return query;	
	}
	
	/* 	Changing a condition to a prefix condition.
	*	example:
	*	condition = tbl1.Semantic != 57
	*	prefix_field = prefix1_semantic
	*	cond_field = "Semantic"
	*	return: tbl1.prefix1_semantic != 57
	*/
	private String getPrefixCondition(String condition, String prefix_field, String cond_field)
	{
		// Replaces every occurrence, left to right, including occurrences inside longer names:
		// "Semantic2" would become "prefix1_semantic2". The loop ends only because the replacement
		// text does not contain cond_field; a prefix_field containing it would loop forever. The
		// search is case-sensitive, so the lowercase "prefix1_semantic" columns already in the
		// input are left alone.
		while (condition.indexOf(cond_field) > -1)
			condition = condition.substring(0, condition.indexOf(cond_field)) + prefix_field + condition.substring(condition.indexOf(cond_field) + cond_field.length());	
		return condition;
	}
	
	/* 	Check condition for particle.
	*	Either the word itself or one of its prefixes is a particle,
	*	with the selected semantics applied to the matching field if any are selected.
	*/
	private String PrepCond(int line_number)
	{
		// With semantics selected, the result has the shape ((tblN.Part_Of_Speech = P AND S) OR
		// (prefix1 test AND (S1)) OR (prefix2 test AND (S2)) OR (prefix3 test AND (S3))). S is the
		// particle semantics, and S1 to S3 are S with Semantic renamed to each prefix's semantic
		// column.
		String query = "((tbl" + line_number + "." + "Part_Of_Speech" + " = " + Constant.PREP_VALUE;
		String prefix1_part_of_speech_query = "tbl" + line_number + "." + "prefix1_part_of_speech" + 
		" = " +	Constant.PREP_VALUE;
		String prefix2_part_of_speech_query = "tbl" + line_number + "." + "prefix2_part_of_speech" + 
		" = " +	Constant.PREP_VALUE;
		String prefix3_part_of_speech_query = "tbl" + line_number + "." + "prefix3_part_of_speech" + 
		" = " +	Constant.PREP_VALUE;
		
		//Semantic condition selected - builds the semantic condition for the word and for each prefix
		if (isPrepSemanticsSelected())
		{
			// This closes the inner parenthesis opened by "((" at the start, so the word's own
			// test is grouped before the prefix alternatives are ORed on.
			query += " AND " + getPrepSemantics(line_number) + ")" + " OR ";
		
			// getPrepSemantics is called again for each prefix, and each copy is rewritten
			// separately, so the three prefix clauses do not share text.
			String prefix1_query = getPrefixCondition(getPrepSemantics(line_number), "prefix1_semantic", "Semantic");
			query += "(" + prefix1_part_of_speech_query + " AND " + "(" + prefix1_query + "))";	
		
			String prefix2_query = getPrefixCondition(getPrepSemantics(line_number), "prefix2_semantic", "Semantic");
			query += " OR " + "(" + prefix2_part_of_speech_query + " AND " + "(" + prefix2_query + "))";
		
			String prefix3_query = getPrefixCondition(getPrepSemantics(line_number), "prefix3_semantic", "Semantic");
			query += " OR " + "(" + prefix3_part_of_speech_query + " AND " + "(" + prefix3_query + "))";
		}
		
		//Semantic condition not selected - builds part of speech condition
		else
			query += " OR " + "tbl" + line_number + "." + "prefix1_part_of_speech" + " = " + Constant.PREP_VALUE + " OR " +
				prefix1_part_of_speech_query + " OR " + prefix2_part_of_speech_query + " OR " + prefix3_part_of_speech_query + ")";
		
		// This closes the outer parenthesis opened at the start; without semantics, the result is
		// ((tblN.Part_Of_Speech = P OR ... prefix tests ...)).
		query += ")";
		return query;
	}
	
	private String VerbCond(int line_number)
	{
		// The verb test is ANDed with the stem group and the aspect group, each already
		// parenthesised when it holds more than one clause.
		String query = "(tbl" + line_number + "." + "Part_Of_Speech" + " = " + Constant.VERB_VALUE;
		
		if (isStemSelected()) 
			query += " AND " + getStem(line_number);
		
		if (isAspectSelected()) 
			query += " AND " + getAspect(line_number);
		
		query += ")";
	
		return query;
	}
	
	/**
	 * Noun, verb and pronoun conditions are ORed inside one pair of parentheses. A particle
	 * condition is joined to them with ") AND (". Example with Noun and Particles: "(" + noun + ")
	 * AND (" + particle + ")". With Particles alone, the result is "(" + particle + ")". With
	 * nothing checked, it returns "".
	 */
	public String getPartOfSpeech(int line_number)
	{
		boolean item_selected = false;
		String query = "(";
		
		if (chkNoun.isSelected())
		{
			query += getNounCond(line_number);
			item_selected = true;
		}
		
		if (chkVerb.isSelected())
		{
			if (item_selected)
				query += " OR ";
			
			query += VerbCond(line_number);
			item_selected = true;			
		}
		
		if (chkPron.isSelected())
		{
			if (item_selected)
				query += " OR ";
			
			query += PronounCond(line_number);
			item_selected = true;
		}
		
		if (chkPrep.isSelected())
		{
			if (item_selected)
				query += ")" + " AND " + "(";
			
			query += PrepCond(line_number);
			item_selected = true;
		}
		
		if (item_selected)
			return query + ")";
		
		return "";
	}
	
	public boolean isPartOfSpeechSelected()
	{
		if (chkNoun.isSelected() || chkVerb.isSelected() || chkPron.isSelected() || chkPrep.isSelected())
			return true;
		return false;
	}
	
	public String getProperName(int line_number)
	{
		// Both boxes checked means no constraint, matching isProperNameSelected returning false in
		// that case.
		if (chkProperNameYes.isSelected() && chkProperNameNo.isSelected())
			return "";
		
		if (chkProperNameYes.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " = " + Constant.PROPER_NAME_VALUE;
		
		if (chkProperNameNo.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " != " + Constant.PROPER_NAME_VALUE;
		
		return "";
	}
	
	public boolean isProperNameSelected()
	{
		if (chkProperNameYes.isSelected() || chkProperNameNo.isSelected())
		{
			if (chkProperNameYes.isSelected() && chkProperNameNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Unlike the other getters, this takes an alias that already ends with a dot, such as "tbl1.".
	 * Yes matches rows where either Semantic or Semantic2 holds the colour value; No requires that
	 * neither does.
	 */
	private String getColor(String table_alias)
	{
		if (chkColorYes.isSelected() && chkColorNo.isSelected())
			return "";
		
		if (chkColorYes.isSelected())
			return "(" + table_alias + "Semantic" + " = " + Constant.COLOR_VALUE + " OR " + table_alias + "Semantic2" + " = " + Constant.COLOR_VALUE + ")";
		
		if (chkColorNo.isSelected())
			return "(" + table_alias + "Semantic" + " != " + Constant.COLOR_VALUE + " AND " + table_alias + "Semantic2" + " != " + Constant.COLOR_VALUE + ")";
		
		return "";
	}
	
	/**
	 * Both boxes checked counts as unselected, so getNounSemantics skips the colour clause and
	 * does not count it.
	 */
	private boolean isColorSelected()
	{
		if (chkColorYes.isSelected() || chkColorNo.isSelected())
		{
			if (chkColorYes.isSelected() && chkColorNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Same Semantic/Semantic2 rule as getColor, using the elative value.
	 */
	private String getElative(String table_alias)
	{
		if (chkElativeYes.isSelected() && chkElativeNo.isSelected())
			return "";
		
		if (chkElativeYes.isSelected())
			return "(" + table_alias + "Semantic" + " = " + Constant.ELATIVE_VALUE + " OR " + table_alias + "Semantic2" + " = " + Constant.ELATIVE_VALUE + ")";		

		if (chkElativeNo.isSelected())
			return "(" + table_alias + "Semantic" + " != " + Constant.ELATIVE_VALUE + " AND " + table_alias + "Semantic2" + " != " + Constant.ELATIVE_VALUE + ")";	
		
		return "";
	}
	
	private boolean isElativeSelected()
	{
		if (chkElativeYes.isSelected() || chkElativeNo.isSelected())
		{
			if (chkElativeYes.isSelected() && chkElativeNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Same Semantic/Semantic2 rule as getColor, using the physical-defect value.
	 */
	private String getPhysicalDefect(String table_alias)
	{
		if (chkPhysicalDefectYes.isSelected() && chkPhysicalDefectNo.isSelected())
			return "";
		
		if (chkPhysicalDefectYes.isSelected())
			return "(" + table_alias + "Semantic" + " = " + Constant.PHYSICAL_DEFECT_VALUE + " OR " + table_alias + "Semantic2" + " = " + Constant.PHYSICAL_DEFECT_VALUE + ")";

		if (chkPhysicalDefectNo.isSelected())
			return "(" + table_alias + "Semantic" + " != " + Constant.PHYSICAL_DEFECT_VALUE + " AND " + table_alias + "Semantic2" + " != " + Constant.PHYSICAL_DEFECT_VALUE + ")";
		
		return "";
	}
	
	private boolean isPhysicalDefectSelected()
	{
		if (chkPhysicalDefectYes.isSelected() || chkPhysicalDefectNo.isSelected())
		{
			if (chkPhysicalDefectYes.isSelected() && chkPhysicalDefectNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Same Semantic/Semantic2 rule as getColor, using the collective value.
	 */
	private String getCollective(String table_alias)
	{
		if (chkCollectiveYes.isSelected() && chkCollectiveNo.isSelected())
			return "";
		
		if (chkCollectiveYes.isSelected())
			return "(" + table_alias + "Semantic" + " = " + Constant.COLLECTIVE_VALUE + " OR " + table_alias + "Semantic2" + " = " + Constant.COLLECTIVE_VALUE + ")";	

		if (chkCollectiveNo.isSelected())
			return "(" + table_alias + "Semantic" + " != " + Constant.COLLECTIVE_VALUE + " AND " + table_alias + "Semantic2" + " != " + Constant.COLLECTIVE_VALUE + ")";
		
		return "";
	}
	
	private boolean isCollectiveSelected()
	{
		if (chkCollectiveYes.isSelected() || chkCollectiveNo.isSelected())
		{
			if (chkCollectiveYes.isSelected() && chkCollectiveNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Same Semantic/Semantic2 rule as getColor, using the numeral value.
	 */
	private String getNumeral(String table_alias)
	{
		if (chkNumeralYes.isSelected() && chkNumeralNo.isSelected())
			return "";
		
		if (chkNumeralYes.isSelected())
			return "(" + table_alias + "Semantic" + " = " + Constant.NUMERAL_VALUE + " OR " + table_alias + "Semantic2" + " = " + Constant.NUMERAL_VALUE + ")";
		
		if (chkNumeralNo.isSelected())
			return "(" + table_alias + "Semantic" + " != " + Constant.NUMERAL_VALUE + " AND " + table_alias + "Semantic2" + " != " + Constant.NUMERAL_VALUE + ")";
		
		return "";
	}
	
	private boolean isNumeralSelected()
	{
		if (chkNumeralYes.isSelected() || chkNumeralNo.isSelected())
		{
			if (chkNumeralYes.isSelected() && chkNumeralNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Returns a condition without a table alias and tests only the Semantic column;
	 * getNounSemantics prepends "tbl" + line_number + "." to it.
	 */
	private String getAdjective()
	{
		if (chkAdjectiveYes.isSelected() && chkAdjectiveNo.isSelected())
			return "";
		
		if (chkAdjectiveYes.isSelected())
			return "Semantic" + " = " + Constant.ADJECTIVE_VALUE;
		
		if (chkAdjectiveNo.isSelected())
			return "Semantic" + " != " + Constant.ADJECTIVE_VALUE;
		
		return "";
	}
	
	private boolean isAdjectiveSelected()
	{
		if (chkAdjectiveYes.isSelected() || chkAdjectiveNo.isSelected())
		{
			if (chkAdjectiveYes.isSelected() && chkAdjectiveNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Uses the shared count-and-trim pattern; proper name is its only contributor, so the result
	 * is the proper-name condition followed by one space.
	 */
	public String getNounSubcategory(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (isProperNameSelected())
		{
			query += getProperName(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";	
	}
	
	public boolean isNounSubcategorySelected()
	{
		if (isProperNameSelected())
			return true;
		return false;
	}
	
	public String getNounSemantics(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		String table_alias = "tbl" + line_number + ".";
		
		if (isColorSelected())
		{
			query += getColor(table_alias) + " OR ";
			selected_items_num++;
		}
		
		if (isElativeSelected())
		{
			query += getElative(table_alias) + " OR ";
			selected_items_num++;
		}
		
		if (isPhysicalDefectSelected())
		{
			query += getPhysicalDefect(table_alias) + " OR ";
			selected_items_num++;
		}
		
		if (isCollectiveSelected())
		{
			query += getCollective(table_alias) + " OR ";
			selected_items_num++;
		}
		
		if (isNumeralSelected())
		{
			query += getNumeral(table_alias) + " OR ";
			selected_items_num++;
		}
		
		if (isAdjectiveSelected())
		{
			// getAdjective returns an unqualified "Semantic ..." condition, so the alias is added
			// here to give "tbl1.Semantic = ADJECTIVE_VALUE".
			query += "tbl" + line_number + "." + getAdjective() + " OR ";
			selected_items_num++;
		}
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	public boolean isNounSemanticsSelected()
	{
		if (isColorSelected() || isElativeSelected() || isPhysicalDefectSelected() || isCollectiveSelected() || isNumeralSelected() || isAdjectiveSelected())
			return true;
		return false;
	}
	
	/**
	 * This and the next three getters test the SubCategory column, with "=" for Yes and "!=" for
	 * No.
	 */
	private String getIndependent(int line_number)
	{
		if (chkIndependentYes.isSelected() && chkIndependentNo.isSelected())
			return "";
		
		if (chkIndependentYes.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " = " + Constant.INDEPENDENT_VALUE;
		
		if (chkIndependentNo.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " != " + Constant.INDEPENDENT_VALUE;
		
		return "";
	}
	
	private boolean isIndependentSelected()
	{
		if (chkIndependentYes.isSelected() || chkIndependentNo.isSelected())
		{
			if (chkIndependentYes.isSelected() && chkIndependentNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getDemonstrativeNear(int line_number)
	{
		if (chkDemonstrativeNearYes.isSelected() && chkDemonstrativeNearNo.isSelected())
			return "";
		
		if (chkDemonstrativeNearYes.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " = " + Constant.DEMONSTRATIVE_NEAR_VALUE;
	
		if (chkDemonstrativeNearNo.isSelected())
			return "tbl" + line_number + "." + "SubCategory"  + " != " + Constant.DEMONSTRATIVE_NEAR_VALUE;
		
		return "";
	}
	
	private boolean isDemonstrativeNearSelected()
	{
		if (chkDemonstrativeNearYes.isSelected() || chkDemonstrativeNearNo.isSelected())
		{
			if (chkDemonstrativeNearYes.isSelected() && chkDemonstrativeNearNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getDemonstrativeRemote(int line_number)
	{
		if (chkDemonstrativeRemoteYes.isSelected() && chkDemonstrativeRemoteNo.isSelected())
			return "";
		
		if (chkDemonstrativeRemoteYes.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " = " + Constant.DEMONSTRATIVE_REMOTE_VALUE;
		
		if (chkDemonstrativeRemoteNo.isSelected())
			return  "tbl" + line_number + "." + "SubCategory" + " != " + Constant.DEMONSTRATIVE_REMOTE_VALUE;
		
		return "";
	}
	
	private boolean isDemonstrativeRemoteSelected()
	{
		if (chkDemonstrativeRemoteYes.isSelected() || chkDemonstrativeRemoteNo.isSelected())
		{
			if (chkDemonstrativeRemoteYes.isSelected() && chkDemonstrativeRemoteNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getRelative(int line_number)
	{
		if (chkRelativeYes.isSelected() && chkRelativeNo.isSelected())
			return "";
		
		if (chkRelativeYes.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " = " + Constant.RELATIVE_VALUE;
		
		if (chkRelativeNo.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " != " + Constant.RELATIVE_VALUE;
		
		return "";
	}
	
	private boolean isRelativeSelected()
	{
		if (chkRelativeYes.isSelected() || chkRelativeNo.isSelected())
		{
			if (chkRelativeYes.isSelected() && chkRelativeNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Combines the interrogative subcategory with the Human choice. Yes with Human gives
	 * "(SubCategory = I AND human test)". Yes and No with Human gives "((SubCategory = I AND human
	 * test) OR SubCategory != I)", which restricts only interrogatives. No alone gives
	 * "SubCategory != I".
	 */
	private String getInterrogativePron(int line_number)
	{
		if (chkInterrogativePronYes.isSelected() && chkInterrogativePronNo.isSelected())
		{
			// Yes and No checked without a Human choice means no constraint;
			// isInterrogativePronSelected returns false in the same case, so getPronSubcategory
			// does not count it.
			if (!isHumanSelected())
				return "";
			return "((tbl" + line_number + "." + "SubCategory" + " = " + Constant.INTERROGATIVE_VALUE + 
				" AND " + getHuman(line_number) +")" + " OR " + "tbl" + line_number + "." + "SubCategory" + " != " + Constant.INTERROGATIVE_VALUE + ")";
		}
		
		if (chkInterrogativePronYes.isSelected())
		{
			if (isHumanSelected())
				return "(tbl" + line_number + "." + "SubCategory" + " = " + Constant.INTERROGATIVE_VALUE + " AND " + getHuman(line_number) +")";
			else
				return "tbl" + line_number + "." + "SubCategory" + " = " + Constant.INTERROGATIVE_VALUE;
		}	
			
		if (chkInterrogativePronNo.isSelected())
			return "tbl" + line_number + "." + "SubCategory" + " != " + Constant.INTERROGATIVE_VALUE;
		
		return "";
	}
	
	private boolean isInterrogativePronSelected()
	{
		if (chkInterrogativePronYes.isSelected() || chkInterrogativePronNo.isSelected())
		{
			// Unlike the other pairs, both boxes checked still counts as selected when a Human
			// choice exists, because getInterrogativePron then builds a real condition.
			if (chkInterrogativePronYes.isSelected() && chkInterrogativePronNo.isSelected() && !isHumanSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getAddress(int line_number)
	{
		if (chkAddressYes.isSelected() && chkAddressNo.isSelected())
			return "";
		
		// Address tests the Semantic column, not SubCategory, which is why it feeds
		// getPronSemantics instead of getPronSubcategory.
		if (chkAddressYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.ADDRESS_VALUE;
		
		if (chkAddressNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " != " + Constant.ADDRESS_VALUE;
			
		return "";
	}
	
	private boolean isAddressSelected()
	{
		if (chkAddressYes.isSelected() || chkAddressNo.isSelected())
		{
			if (chkAddressYes.isSelected() && chkAddressNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * No is not a "!=" test: NonHuman selects rows whose Semantic equals NO_HUMAN_VALUE.
	 */
	private String getHuman(int line_number)
	{
		if (chkHumanYes.isSelected() && chkHumanNo.isSelected())
			return "";
		
		if (chkHumanYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.HUMAN_VALUE;
		
		if (chkHumanNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.NO_HUMAN_VALUE;
		
		return "";
	}
	
	private boolean isHumanSelected()
	{
		if (chkHumanYes.isSelected() || chkHumanNo.isSelected())
		{
			if (chkHumanYes.isSelected() && chkHumanNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Chosen pronoun subcategories are ORed together, using the same trim-and-wrap rule as
	 * getNumber.
	 */
	public String getPronSubcategory(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (isIndependentSelected())
		{
			query += getIndependent(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isDemonstrativeNearSelected())
		{
			query += getDemonstrativeNear(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isDemonstrativeRemoteSelected())
		{
			query += getDemonstrativeRemote(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isRelativeSelected())
		{
			query += getRelative(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isInterrogativePronSelected())
		{
			query += getInterrogativePron(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		return "";
	}
	
	public boolean isPronSubcategorySelected()
	{
		if (isIndependentSelected() || isDemonstrativeNearSelected() || isDemonstrativeRemoteSelected() || isRelativeSelected() || isInterrogativePronSelected())
			return true;
		return false;
	}
	
	/**
	 * Address is the only contributor, so the result is the address condition with one trailing
	 * space, or "".
	 */
	public String getPronSemantics(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (isAddressSelected())
		{
			query += getAddress(line_number) + " OR ";
			selected_items_num++;
		}		
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	public boolean isPronSemanticsSelected()
	{
		if (isAddressSelected())
			return true;
		return false;
	}
	
	/**
	 * Yes matches when the word or any of its three prefixes has the interrogative semantic value;
	 * No requires that none of the four does.
	 */
	private String getInterrogaitvePrep(int line_number)
	{
		if (chkInterrogaitvePrepYes.isSelected() && chkInterrogaitvePrepNo.isSelected())
			return "";
		
		if (chkInterrogaitvePrepYes.isSelected())
			return "(" + "tbl" + line_number + "." + "Semantic" + " = " + Constant.INTERROGATIVE_VALUE + 
				" OR " + "tbl" + line_number + "." + "prefix1_semantic" + " = " + Constant.INTERROGATIVE_VALUE +
				" OR " + "tbl" + line_number + "." + "prefix2_semantic" + " = " + Constant.INTERROGATIVE_VALUE +
				" OR " + "tbl" + line_number + "." + "prefix3_semantic" + " = " + Constant.INTERROGATIVE_VALUE + ")";
		
		if (chkInterrogaitvePrepNo.isSelected())
			return "(" + "tbl" + line_number + "." + "Semantic" + " != " + Constant.INTERROGATIVE_VALUE + 
				" AND " + "tbl" + line_number + "." + "prefix1_semantic" + " != " + Constant.INTERROGATIVE_VALUE +
				" AND " + "tbl" + line_number + "." + "prefix2_semantic" + " != " + Constant.INTERROGATIVE_VALUE +
				" AND " + "tbl" + line_number + "." + "prefix3_semantic" + " != " + Constant.INTERROGATIVE_VALUE + ")";
		
		return "";
	}
	
	private boolean isInterrogativePrepSelected()
	{
		if (chkInterrogaitvePrepYes.isSelected() || chkInterrogaitvePrepNo.isSelected())
		{
			if (chkInterrogaitvePrepYes.isSelected() && chkInterrogaitvePrepNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * This and the following particle getters test only tblN.Semantic. When PrepCond copies them
	 * for a prefix, getPrefixCondition renames that column to the prefix's semantic column.
	 */
	private String getNegative(int line_number)
	{
		if (chkNegativeYes.isSelected() && chkNegativeNo.isSelected())
			return "";
		
		if (chkNegativeYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.NEGATIVE_VALUE;
		
		if (chkNegativeNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " != " + Constant.NEGATIVE_VALUE;
		
		return "";
	}
	
	private boolean isNegativeSelected()
	{
		if (chkNegativeYes.isSelected() || chkNegativeNo.isSelected())
		{
			if (chkNegativeYes.isSelected() && chkNegativeNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getConjunction(int line_number)
	{
		if (chkConjunctionYes.isSelected() && chkConjunctionNo.isSelected())
			return "";
		
		if (chkConjunctionYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.CONJUNCTION_VALUE;
		
		if (chkConjunctionNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " != " + Constant.CONJUNCTION_VALUE;
		
		return "";
	}
	
	private boolean isConjunctionSelected()
	{
		if (chkConjunctionYes.isSelected() || chkConjunctionNo.isSelected())
		{
			if (chkConjunctionYes.isSelected() && chkConjunctionNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getAffirmative(int line_number)
	{
		if (chkAffirmativeYes.isSelected() && chkAffirmativeNo.isSelected())
			return "";
		
		if (chkAffirmativeYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.AFFIRMATIVE_VALUE;
		
		if (chkAffirmativeNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " != " + Constant.AFFIRMATIVE_VALUE;
		
		return "";
	}
	
	private boolean isAffirmativeSelected()
	{
		if (chkAffirmativeYes.isSelected() || chkAffirmativeNo.isSelected())
		{
			if (chkAffirmativeYes.isSelected() && chkAffirmativeNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getCondition(int line_number)
	{
		if (chkConditionYes.isSelected() && chkConditionNo.isSelected())
			return "";
		
		else if (chkConditionYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.CONDITION_VALUE;
		
		else if (chkConditionNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " != " + Constant.CONDITION_VALUE;
		
		return "";
	}
	
	private boolean isConditionSelected()
	{
		if (chkConditionYes.isSelected() || chkConditionNo.isSelected())
		{
			if (chkConditionYes.isSelected() && chkConditionNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getVocative(int line_number)
	{
		if (chkVocativeYes.isSelected() && chkVocativeNo.isSelected())
			return "";
		
		if (chkVocativeYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.VOCATIVE_VALUE;
		
		if (chkVocativeNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " != " + Constant.VOCATIVE_VALUE;
		
		return "";
	}
	
	private boolean isVocativeSelected()
	{
		if (chkVocativeYes.isSelected() || chkVocativeNo.isSelected())
		{
			if (chkVocativeYes.isSelected() && chkVocativeNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getATM(int line_number)
	{
		if (chkATMYes.isSelected() && chkATMNo.isSelected())
			return "";
		
		if (chkATMYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.ATM_VALUE;
		
		if (chkATMNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " != " + Constant.ATM_VALUE;
		
		return "";
	}
	
	private boolean isATMSelected()
	{
		if (chkATMYes.isSelected() || chkATMNo.isSelected())
		{
			if (chkATMYes.isSelected() && chkATMNo.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getAdverb(int line_number)
	{
		if (chkAdverbYes.isSelected() && chkAdverbNo.isSelected())
			return "";
		
		if (chkAdverbYes.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " = " + Constant.ADVERB_VALUE;
		
		if (chkAdverbNo.isSelected())
			return "tbl" + line_number + "." + "Semantic" + " != " + Constant.ADVERB_VALUE;
		
		return "";
	}
	
	private boolean isAdverbSelected()
	{
		if (chkAdverbYes.isSelected() || chkAdverbNo.isSelected())
		{
			if (chkAdverbYes.isSelected() && chkAdverbNo.isSelected())
				return false;
			return true;
		}
		return false;
	}

	/**
	 * ORs up to eight particle conditions, using the same trim-and-wrap rule as getNumber.
	 * PrepCond uses the result once for the word and, after renaming, once for each prefix.
	 */
	public String getPrepSemantics(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (isInterrogativePrepSelected())
		{
			query += getInterrogaitvePrep(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isNegativeSelected())
		{
			query += getNegative(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isConjunctionSelected())
		{
			query += getConjunction(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isAffirmativeSelected())
		{
			query += getAffirmative(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isConditionSelected())
		{
			query += getCondition(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isVocativeSelected())
		{
			query += getVocative(line_number) + " OR ";
			selected_items_num++;
		}
		
		
		if (isATMSelected())
		{
			query += getATM(line_number) + " OR ";
			selected_items_num++;
		}		
		
		if (isAdverbSelected())
		{
			query += getAdverb(line_number) + " OR ";
			selected_items_num++;
		}		
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	public boolean isPrepSemanticsSelected()
	{
		if (isInterrogativePrepSelected() || isNegativeSelected() || isConjunctionSelected() || isAffirmativeSelected() || isConditionSelected() ||
			isVocativeSelected() || isATMSelected() || isAdverbSelected())	
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Both boxes checked gives "", matching isPerfectActPassSelected returning false, so
	 * getPerfect then emits only the Aspect test.
	 */
	private String getPerfectActPass(int line_number)
	{
		if (chkPerfectAct.isSelected() && chkPerfectPass.isSelected())
			return "";
		
		if (chkPerfectAct.isSelected())
			return "tbl" + line_number + "." + "ActPass" + " = " + "\"" + "Act" + "\"" ;
		
		if (chkPerfectPass.isSelected())
			return "tbl" + line_number + "." + "ActPass" + " = " + "\"" + "Pass" + "\"";
		
		return "";
	}
	
	private boolean isPerfectActPassSelected()
	{
		if (chkPerfectAct.isSelected() || chkPerfectPass.isSelected())
		{
			if (chkPerfectAct.isSelected() && chkPerfectPass.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	private String getImperfectActPass(int line_number)
	{
		if (chkImperfectAct.isSelected() && chkImperfectPass.isSelected())
			return "";
		
		if (chkImperfectAct.isSelected())
			return "tbl" + line_number + "." + "ActPass" + " = " + "\"" + "Act" + "\"";
		
		if (chkImperfectPass.isSelected())
			return "tbl" + line_number + "." + "ActPass" + " = " + "\"" + "Pass" + "\"";
		
		return "";
	}
	
	private boolean isImperfectActPassSelected()
	{
		if (chkImperfectAct.isSelected() || chkImperfectPass.isSelected())
		{
			if (chkImperfectAct.isSelected() && chkImperfectPass.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	/**
	 * Values are stored as the strings "Energicus" and "NonEnergicus" in the Mortality column.
	 */
	private String getImperfectEnergicus(int line_number)
	{
		if (chkImperfectEnergicus.isSelected() && chkImperfectNonEnergicus.isSelected())
			return "";
		
		if (chkImperfectEnergicus.isSelected())
			return "tbl" + line_number + "." + "Mortality" + " = " + "\"" + "Energicus" + "\""; //Verb energicus(Yes)
		
		if (chkImperfectNonEnergicus.isSelected())
			return "tbl" + line_number + "." + "Mortality" + " = " + "\"" + "NonEnergicus" + "\""; //Verb non energicus(No)
		
		return "";
	}
	
	private boolean isImperfectEnergicusSelected()
	{	
		if (chkImperfectEnergicus.isSelected() || chkImperfectNonEnergicus.isSelected())
		{
			if (chkImperfectEnergicus.isSelected() && chkImperfectNonEnergicus.isSelected())
				return false;
			return true;		
		}
		return false;
	}	
	
	private String getImperativeEnergicus(int line_number)
	{
		if (chkImperativeEnergicus.isSelected() && chkImperativeNonEnergicus.isSelected())
			return "";
		
		if (chkImperativeEnergicus.isSelected())
			return "tbl" + line_number + "." + "Mortality" + " = " + "\"" + "Energicus" + "\""; //Verb energicus(Yes)
		
		if (chkImperativeNonEnergicus.isSelected())
			return "tbl" + line_number + "." + "Mortality" + " = " + "\"" + "NonEnergicus" + "\""; //Verb non energicus(No)
		
		return "";
	}
	
	private boolean isImperativeEnergicusSelected()
	{
		if (chkImperativeEnergicus.isSelected() || chkImperativeNonEnergicus.isSelected())
		{
			if (chkImperativeEnergicus.isSelected() && chkImperativeNonEnergicus.isSelected())
				return false;
			return true;
		}
		return false;
	}
	
	public String getMood(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (chkJussive.isSelected())
		{
			query += "tbl" + line_number + "." + "Mood" + " = " + "\"" + "Jussive" + "\"" + " OR ";
			selected_items_num++;
		}
		
		if (chkIndic.isSelected())
		{
			query += "tbl" + line_number + "." + "Mood" + " = " + "\"" + "Indic" + "\"" + " OR ";
			selected_items_num++;
		}
		
		if (chkSubj.isSelected())
		{
			query += "tbl" + line_number + "." + "Mood" + " = " + "\"" + "Subj" + "\"" + " OR ";
			selected_items_num++;
		}
				
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	public boolean isMoodSelected()
	{
		if (chkJussive.isSelected() || chkIndic.isSelected() || chkSubj.isSelected())
			return true;
		return false;
	}
	/**
	 * Without an Active/Passive choice, this returns a bare equality. With one, it returns the
	 * pair wrapped in parentheses, for example (tbl1.Aspect = "Perf" AND tbl1.ActPass = "Act").
	 */
	private String getPerfect(int line_number)
	{	
		String query = "tbl" + line_number + "." + "Aspect" + " = " + "\"" + "Perf" + "\"";
		
		if (isPerfectActPassSelected())
			return "(" + query + " AND " + getPerfectActPass(line_number) + ")";
		
		return query;
	}
	
	private boolean isPerfectSelected()
	{
		if (chkPerfect.isSelected())
			return true;
		return false;
	}
	
	/**
	 * Same shape as getPerfect: the Aspect test is ANDed with the Energicus choice only when
	 * exactly one of that pair is checked.
	 */
	private String getImperative(int line_number)
	{
		String query = "tbl" + line_number + "." + "Aspect" + " = " + "\"" + "Imperative" + "\"";
		
		if (isImperativeEnergicusSelected())
			return "(" + query + " AND " + getImperativeEnergicus(line_number) + ")";
		
		return query;
	}
	
	private boolean isImperativeSelected()
	{
		if (chkImperative.isSelected())
			return true;
		return false;
	}
	
	private String getImperfect(int line_number)
	{

		// The stored aspect value is "Imp", not the box title "Impf". The clause is always
		// parenthesised, even with no sub-options: (tbl1.Aspect = "Imp").
		String query = "(tbl" + line_number + "." + "Aspect" + " = " + "\"" + "Imp" + "\"";
		
		if (isImperfectActPassSelected())
			query += " AND " + getImperfectActPass(line_number);
		
		if (isImperfectEnergicusSelected())
			query += " AND " + getImperfectEnergicus(line_number);
		
		if (isMoodSelected())
			query += " AND " + getMood(line_number);
		
		query += ")";
		
		return query;
	}
	
	private boolean isImperfectSelected()
	{	
		if (chkImperfect.isSelected())
			return true;
		return false;
	}
	
	public String getAspect(int line_number)
	{
		int selected_items_num = 0;
		String query = "";
		
		if (isPerfectSelected())
		{
			query += getPerfect(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isImperfectSelected())
		{
			query += getImperfect(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (isImperativeSelected())
		{
			query += getImperative(line_number) + " OR ";
			selected_items_num++;
		}
		
		if (chkActPart.isSelected())
		{
			query += "tbl" + line_number + "." + "Aspect" + " = " + "\"" + "ActPart" + "\"" + " OR ";
			selected_items_num++;
		}
		
		if (chkPassPart.isSelected())
		{
			query += "tbl" + line_number + "." + "Aspect" + " = " + "\"" + "PassPart" + "\"" + " OR ";
			selected_items_num++;
		}
		
		if (chkNomenAction.isSelected())
		{
			query += "tbl" + line_number + "." + "Aspect" + " = " + "\"" + "NomenAction" + "\"" + " OR ";
			selected_items_num++;
		}
		
		if (selected_items_num == 1)
			return query.substring(0, query.length()-3);
		
		if (selected_items_num > 1)
			return "(" + query.substring(0, query.length()-3) + ")";
		
		return "";
	}
	
	public boolean isAspectSelected()
	{
		if (isImperfectSelected() || isPerfectSelected() || isImperativeSelected() || chkActPart.isSelected() || chkPassPart.isSelected() || chkNomenAction.isSelected())
			return true;
		return false;
	}
	
	/**
	 * AND and OR come back padded with spaces, ready to splice between two conditions. The other
	 * choices come back as bare keywords, and "Error" is returned if no button is selected.
	 */
	public String getOperation()
	{
		if (rdbEnd.isSelected())
			return "End";
		
		if (rdbAnd.isSelected())
			return " AND ";
		
		if (rdbOr.isSelected())
			return " OR ";
		
		if (rdbFollowedByImidiate.isSelected())
			return "FollowedBy Imidiate";
		
		if (rdbFollowedBy.isSelected())
			return "FollowedBy";
			
		return "Error";
	}
	
	public boolean isGenderAgrSelected()
	{
		if (chkGenderAgr.isSelected())
			return true;
		return false;
	}

	public boolean isPersonAgrSelected()
	{
		if (chkPersonAgr.isSelected())
			return true;
		return false;
	}

	public boolean isNumberAgrSelected()
	{
		if (chkNumberAgr.isSelected())
			return true;
		return false;
	}

	public boolean isCaseAgrSelected()
	{
		if (chkCaseAgr.isSelected())
			return true;
		return false;
	}

	public boolean isDependentPersAgrSelected()
	{
		if (chkDependentPersAgr.isSelected())
			return true;
		return false;
	}

	public boolean isDependentGenderAgrSelected()
	{
		if (chkDependentGenderAgr.isSelected())
			return true;
		return false;
	}

	public boolean isDependentNumberAgrSelected()
	{
		if (chkDependentNumberAgr.isSelected())
			return true;
		return false;
	}

	public boolean isRootAgrSelected()
	{
		if (chkRootAgr.isSelected())
			return true;
		return false;
	}

	/**
	 * Returns true if any of the eight agreement boxes is checked: four for the word, three for
	 * the dependent pronoun, and Root.
	 */
	public boolean isAgrFieldSelected()
	{	
		if (!isGenderAgrSelected() && !isPersonAgrSelected() && !isNumberAgrSelected() && !isCaseAgrSelected() && !isDependentPersAgrSelected() && 
				!isDependentGenderAgrSelected() && !isDependentNumberAgrSelected() && !isRootAgrSelected())
		    return false;
		return true;
	}

	/**
	 * Hiding the noun panel alone would leave its boxes set, and getNounCond would still use them;
	 * ClearNoun resets them when Noun is unchecked.
	 */
	public class chkNounListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkNoun.isSelected())
				pnlNounSubCategory.setVisible(true);
			else
			{
				pnlNounSubCategory.setVisible(false);
				ClearNoun();
			}
		}
	}
	
	/**
	 * Shows or hides the pronoun panel; on uncheck, ClearPronoun also resets the Human pair inside
	 * it.
	 */
	public class chkPronounListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkPron.isSelected())
				pnlPronounSubCategory.setVisible(true);
			else
			{
				pnlPronounSubCategory.setVisible(false);
				ClearPronoun();
			}
		}
	}
	
	/**
	 * Shows or hides the particle panel, and clears the eight particle pairs on uncheck so
	 * PrepCond no longer includes them.
	 */
	public class chkPrepositionListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkPrep.isSelected())
				pnlPrepositionSubCategory.setVisible(true);
			else
			{
				pnlPrepositionSubCategory.setVisible(false);
				ClearPrep();
			}
		}
	}
	
	/**
	 * Unchecking Verb runs ClearVerbs, whose aspect resets fire the nested aspect listeners in
	 * turn.
	 */
	public class chkVerbListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkVerb.isSelected())
				pnlVerbSubCategory.setVisible(true);
			else
			{
				pnlVerbSubCategory.setVisible(false);
				ClearVerbs();
			}
		}
	}
	
	/**
	 * Shows the Active/Passive row under Perf, or hides it and clears both boxes.
	 */
	public class chkPerfectActPassListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkPerfect.isSelected())
				pnlPerfectActPass.setVisible(true);
			else
			{
				pnlPerfectActPass.setVisible(false);
				ClearPerfect();
			}
		}
	}

	
	/**
	 * Mood applies only to NonEnergicus imperfect forms, so the mood row follows this one box
	 * rather than the Imperfect box.
	 */
	public class chkImperfectMoodListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkImperfectNonEnergicus.isSelected())
				pnlImperfectMood.setVisible(true);
			else
			{
				pnlImperfectMood.setVisible(false);
				ClearImperfectMood();
			}
		}
	}
	
	/**
	 * Checking Imperfect shows the mood row only when NonEnergicus is already checked, following
	 * the same rule as chkImperfectMoodListener.
	 */
	public class chkImperfectListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkImperfect.isSelected())
			{
				pnlImperfectActPass.setVisible(true);
				pnlImperfectEnergicus.setVisible(true);
				if (chkImperfectNonEnergicus.isSelected())
					pnlImperfectMood.setVisible(true);
			}
			else
			{
				pnlImperfectActPass.setVisible(false);
				pnlImperfectEnergicus.setVisible(false);
				pnlImperfectMood.setVisible(false);
				ClearImperfect();
			}
		}
	}
	
	/**
	 * Shows or hides the imperative Energicus pair and clears it on uncheck.
	 */
	public class chkImperativeListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkImperative.isSelected())
				pnlImperativeEnergicus.setVisible(true);
			else
			{
				pnlImperativeEnergicus.setVisible(false);
				ClearImperative();
			}
		}
	}
	
	/**
	 * Static, so it holds its panel through an explicit field instead of the outer instance. A
	 * fresh popup menu is built on every qualifying press.
	 */
	public static class popupMouseListener extends MouseAdapter
	{
		final OptionsLine2 optionsLine;
		
		public popupMouseListener(OptionsLine2 line)
		{
			optionsLine = line;
		}
		
		public void mousePressed(MouseEvent e)
		{
			// Only presses that include the right mouse button open the menu; other buttons fall
			// through with no effect.
			if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0)
			{
				JPopupMenu popup = new JPopupMenu();
					
				JMenuItem mnuCut = new JMenuItem();
				mnuCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK));
				mnuCut.getAccessibleContext().setAccessibleDescription("Cut");
				// setText comes after setAction because setAction takes the button text from the
				// action's name; text set earlier would be replaced.
				mnuCut.setAction(new DefaultEditorKit.CutAction());
				mnuCut.setText("Cut");
				popup.add(mnuCut);	
				
				JMenuItem mnuCopy = new JMenuItem();
				mnuCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK));
				mnuCopy.getAccessibleContext().setAccessibleDescription("Copy");
				mnuCopy.setAction(new DefaultEditorKit.CopyAction());
				mnuCopy.setText("Copy");
				popup.add(mnuCopy);	
				
				JMenuItem mnuPaste = new JMenuItem();
				mnuPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK));
				mnuPaste.getAccessibleContext().setAccessibleDescription("Paste");
				mnuPaste.setAction(new DefaultEditorKit.PasteAction());
				mnuPaste.setText("Paste");
				popup.add(mnuPaste);							
				
				// The menu opens at the press position, in the coordinates of the text field that
				// received the press.
				popup.show((Component)e.getSource(), e.getX(), e.getY());
			}
		}
	}		
	
	/**
	 * Watches only the Dependent Yes box. Unchecking it hides the properties panel and clears its
	 * person, gender and number boxes.
	 */
	public class chkDependentPronListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkDependentYes.isSelected())
				pnlDependentProperties.setVisible(true);
			
			else
			{
				pnlDependentProperties.setVisible(false);
				ClearDependentPron();
			}
		}
	}
	
	/**
	 * Clears the two Human boxes directly instead of through ClearPronoun, so the other pronoun
	 * choices are kept when Interrogative Yes is unchecked.
	 */
	public class chkInterogativeListener implements ItemListener
	{
		public void itemStateChanged(ItemEvent e)
		{
			if (chkInterrogativePronYes.isSelected())
			{
				pnlHuman.setVisible(true);
			}
			else
			{
				pnlHuman.setVisible(false);
				chkHumanYes.setSelected(false);
				chkHumanNo.setSelected(false);
			}
		}
	}
}

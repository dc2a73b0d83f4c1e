/*
 * Test helpers that run each step on the Swing event thread and find windows, dialogs, popup menus
 * and buttons by the texts they show. edt and get block until the event thread has run the step,
 * so the caller sees its effects. clickLater is for clicks that open a modal dialog, which
 * waitWindow then polls for. texts gathers a component tree's titles, labels, button texts and
 * option-pane messages, and both find and waitWindow match against that. closeAll disposes every
 * window between tests.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/** Drives the Swing client as a user would: on the event thread, finding windows, dialogs and menus by what they show. */
class Gui
{
    static void edt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * A checked exception from the callable is wrapped in a RuntimeException because a Runnable
     * cannot throw it. invokeAndWait then reports it as an InvocationTargetException.
     */
    static <T> T get(Callable<T> c) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> {
            try { result.set(c.call()); } catch (Exception e) { throw new RuntimeException(e); }
        });
        return result.get();
    }

    /** Clicks a button later, for a click that opens a modal dialog. */
    static void clickLater(AbstractButton b)
    {
        SwingUtilities.invokeLater(b::doClick);
    }

    /** Everything a component tree says: titles, labels, button texts and option pane messages. */
    static String texts(Component c)
    {
        StringBuilder s = new StringBuilder();
        // Each text is followed by a newline, so find can require a component's own text to be the
        // first line of its tree's texts.
        if (c instanceof java.awt.Dialog) s.append(((java.awt.Dialog)c).getTitle()).append('\n');
        if (c instanceof java.awt.Frame) s.append(((java.awt.Frame)c).getTitle()).append('\n');
        if (c instanceof JLabel) s.append(((JLabel)c).getText()).append('\n');
        if (c instanceof AbstractButton) s.append(((AbstractButton)c).getText()).append('\n');
        if (c instanceof JOptionPane) s.append(((JOptionPane)c).getMessage()).append('\n');
        if (c instanceof Container)
            for (Component child : ((Container)c).getComponents()) s.append(texts(child));
        return s.toString();
    }

    static List<Window> showingWindows()
    {
        List<Window> list = new ArrayList<Window>();
        for (Window w : Window.getWindows())
            if (w.isShowing()) list.add(w);
        return list;
    }

    /** Waits for a showing window that says text. */
    static Window waitWindow(String text) throws Exception
    {
        // Polls up to 200 times, 50 ms apart, which gives about ten seconds before the
        // AssertionError.
        for (int i = 0; i < 200; i++)
        {
            Window found = get(() -> {
                for (Window w : showingWindows())
                    if (texts(w).contains(text)) return w;
                return null;
            });
            if (found != null) return found;
            Thread.sleep(50);
        }
        throw new AssertionError("no window says: " + text);
    }

    static <T extends Component> T find(Component root, Class<T> type, String text)
    {
        // With a null text, the first component of the type wins. Otherwise the component's own
        // text must lead its texts: a menu item labelled Cut gives "Cut\n", which matches Cut but
        // not a label such as Cutter.
        if (type.isInstance(root) && (text == null || texts(root).startsWith(text + "\n"))) return type.cast(root);
        if (root instanceof Container)
            for (Component child : ((Container)root).getComponents())
            {
                T t = find(child, type, text);
                if (t != null) return t;
            }
        return null;
    }

    /** Presses the right mouse button on a component and returns the menu it opens, if any. */
    static JPopupMenu rightPress(Component c) throws Exception
    {
        // The true argument marks the press as a popup trigger, at point 5,5 inside the component.
        edt(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                MouseEvent.BUTTON3_MASK, 5, 5, 1, true, MouseEvent.BUTTON3)));
        // The popup may sit in its own window or inside the frame, so each showing window is
        // searched for a visible popup. The result is null if none opened.
        return get(() -> {
            for (Window w : showingWindows())
            {
                JPopupMenu menu = find(w, JPopupMenu.class, null);
                if (menu != null && menu.isVisible()) return menu;
            }
            return null;
        });
    }

    static void closeAll() throws Exception
    {
        edt(() -> {
            // Window.getWindows also lists hidden windows, so dialogs that are not showing are
            // disposed as well.
            for (Window w : Window.getWindows()) w.dispose();
        });
    }
}

package com.gallerel.common.awt;

import static org.junit.Assert.assertEquals;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

import org.junit.Test;

public class LayoutTest
{
    static JPanel box(int w, int h)
    {
        JPanel p = new JPanel();
        p.setPreferredSize(new Dimension(w, h));
        return p;
    }

    static JPanel lay(JPanel parent, JPanel a, JPanel b)
    {
        // The 5-pixel border leaves a 290 by 190 interior in the 300 by 200 parent.
        parent.setBorder(new EmptyBorder(5, 5, 5, 5));
        parent.add(a);
        parent.add(b);
        parent.setSize(300, 200);
        parent.doLayout();
        return parent;
    }

    @Test
    public void stackLayoutStacksAtFullWidth()
    {
        JPanel a = box(50, 20), b = box(80, 30);
        JPanel p = lay(new JPanel(new StackLayout(5)), a, b);
        assertEquals(new Rectangle(5, 5, 290, 20), a.getBounds());
        // b starts below a: 5 + 20 + gap 5 = 30. Both take the full interior width of 290.
        assertEquals(new Rectangle(5, 30, 290, 30), b.getBounds());
        // Widest child 80 + border 10 = 90, and 20 + 5 + 30 + 10 = 60.
        assertEquals(new Dimension(90, 60), p.getPreferredSize());
    }

    @Test
    public void remainderFlowLayoutGivesTheLastTheRest()
    {
        JPanel a = box(100, 20), b = box(50, 30);
        JPanel p = lay(new JPanel(new RemainderFlowLayout()), a, b);
        assertEquals(new Rectangle(5, 5, 100, 20), a.getBounds());
        // b starts at 5 + 100 and takes the rest of the width: 290 - 100 = 190.
        assertEquals(new Rectangle(105, 5, 190, 30), b.getBounds());
        // The widths 100 + 50 + 10 give 160, and the taller child 30 + 10 gives 40.
        assertEquals(new Dimension(160, 40), p.getPreferredSize());
    }
}

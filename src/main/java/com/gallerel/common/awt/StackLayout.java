package com.gallerel.common.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.io.Serializable;

/** StackLayout places widgets one above the other at their 
* preferred height, stretched to the container's width.
*
*/
public class StackLayout implements LayoutManager, Serializable
{
    protected int gap;
    /**
     * With the default gap, children sit flush against one another.
     */
    private static final int DEFAULT_GAP = 0;
    
    public StackLayout()
    {
	this(DEFAULT_GAP);
    }
    
    public StackLayout(int gap)
    {
	this.gap = gap;

    }
    
    public void addLayoutComponent(String name, Component comp)
    {
    }
    
    public void layoutContainer(Container parent)
    {
        synchronized (parent.getTreeLock()) {
            // Every child is stretched to the full width inside the insets, whatever its preferred
            // width.
            int width = parent.getSize().width - parent.getInsets().left - parent.getInsets().right;
            int left = parent.getInsets().left;

	    int y = parent.getInsets().top;
	    
	    for (int i = 0; i < parent.getComponentCount(); i++) {
                int height = parent.getComponent(i).getPreferredSize().height;
                parent.getComponent(i).setBounds(left, y, width, height);
		// Each child starts gap pixels below the one before. Heights 20 and 30 with gap 5 put the
		// second child at top inset + 25.
		y += height + gap;
	    }
	}

    }
    
    /**
     * Heights are summed and the widest minimum width is taken. The gap is not counted here.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
        synchronized (parent.getTreeLock()) {
            Dimension answer = new Dimension();
            
	    for (int i = 0 ; i < parent.getComponentCount() ; i++) {
                Dimension d = parent.getComponent(i).getMinimumSize();
		answer.width = Math.max(answer.width, d.width);
		answer.height += d.height;
	    }
            
	    answer.height += parent.getInsets().top + parent.getInsets().bottom;
	    answer.width += parent.getInsets().left + parent.getInsets().right;
            
	    return answer;
	}
    }
    
    /**
     * The preferred height adds up only the child heights, so with a nonzero gap the laid-out
     * column runs past this size.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
        synchronized (parent.getTreeLock()) {
            Dimension answer = new Dimension();
            
	    for (int i = 0 ; i < parent.getComponentCount() ; i++) {
                Dimension d = parent.getComponent(i).getPreferredSize();
		answer.width = Math.max(answer.width, d.width);
		answer.height += d.height;
	    }
            
	    answer.height += parent.getInsets().top + parent.getInsets().bottom;
	    answer.width += parent.getInsets().left + parent.getInsets().right;
            
	    return answer;
	}
        
    }
    
    public void removeLayoutComponent(Component comp)
    {
    }
    
    
}

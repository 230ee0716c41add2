package com.gallerel.common.awt;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.io.Serializable;

/** RemainderFlowLayout is a simple AWT layout.  Each component is 
* placed next to the other.  Unlike the AWT FlowLayout
* the last component gets the remainder of the space in a container,
* no matter how far off the right of the container it is.
* <p>
* It implements the AWT LayoutManager interface.  
* <p>Usage:<pre>
* <br>Container c;
* <br>c.setLayout(new RemainderFlowLayout());</pre>

 */
public class RemainderFlowLayout implements LayoutManager, Serializable
{
    
    /**
     * Components need no registration, since layout reads the container's children directly.
     */
    public void addLayoutComponent(String name, Component comp)
    {
    }
    
    public void layoutContainer(Container parent)
    {
        // Holding the AWT tree lock keeps the component list and sizes from changing while bounds
        // are assigned.
        synchronized (parent.getTreeLock()) {
	    int curX = parent.getInsets().left; 
	    int curY = parent.getInsets().top;

	    // Usable width inside the insets, e.g. 300 wide with insets 5 and 5 gives 290.
	    int maxWidth= parent.getSize().width - parent.getInsets().left - parent.getInsets().right;
    
	    for (int i = 0; i < parent.getComponentCount(); i++) {
                Dimension d = parent.getComponent(i).getPreferredSize();

		// Every component but the last gets its preferred width; the last one gets whatever width
		// is left.
		if (i < (parent.getComponentCount() - 1)) {
                    
                    // not the last comp so give it it's pref size.
                    parent.getComponent(i).setBounds(curX, curY, d.width, d.height);
            
		} else {
                    // the last comp so let it take up the remainder.
		    parent.getComponent(i).setBounds(curX, curY, maxWidth, d.height); 
		}
            
		// maxWidth counts down the width still unused. With 300 usable and children preferring 100
		// and 120, the last child gets 80. If the earlier children overrun the container, it goes
		// zero or negative.
		maxWidth -= d.width;
		curX += d.width;
        
	    }
	}

    }
    
    /**
     * Minimum size is the children's minimum widths summed side by side, at the tallest minimum
     * height, plus insets.
     */
    public Dimension minimumLayoutSize(Container parent)
    {
        synchronized (parent.getTreeLock()) {
            Dimension answer = new Dimension();
            
	    for (int i = 0 ; i < parent.getComponentCount() ; i++) {
                Dimension d = parent.getComponent(i).getMinimumSize();
		answer.width += d.width;
		answer.height = Math.max(answer.height, d.height);
	    }
            
	    answer.height += parent.getInsets().top + parent.getInsets().bottom;
	    answer.width += parent.getInsets().left + parent.getInsets().right;
            
	    return answer;
	}
        
    }
    
    /**
     * Preferred size sums the preferred widths in a row at the tallest preferred height, plus
     * insets. An empty container yields just its insets.
     */
    public Dimension preferredLayoutSize(Container parent)
    {
        synchronized (parent.getTreeLock()) {
            Dimension answer = new Dimension();
            
	    for (int i = 0 ; i < parent.getComponentCount() ; i++) {
                Dimension d = parent.getComponent(i).getPreferredSize();
		answer.width += d.width;
		answer.height = Math.max(answer.height, d.height);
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

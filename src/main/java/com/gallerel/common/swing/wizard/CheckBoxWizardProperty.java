/*
 * Boolean wizard property: as an item listener on a check box it stores TRUE or FALSE on each
 * change and asks the owning panel to refresh the wizard buttons.
 */
package com.gallerel.common.swing.wizard;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class CheckBoxWizardProperty
    extends WizardProperty
    implements ItemListener
{
    public CheckBoxWizardProperty(String prompt)
    {
        this(prompt, null, false);
    }

    public CheckBoxWizardProperty(String prompt, boolean value)
    {
        this(prompt, null, value);
    }

    public CheckBoxWizardProperty(String prompt, String helpText, boolean defaultState)
    {
        super(prompt, helpText, new Boolean(defaultState));
    }

    public void itemStateChanged(ItemEvent ie)
    {
        // Any change other than SELECTED, such as DESELECTED, stores FALSE.
        value = ie.getStateChange() == ItemEvent.SELECTED ? Boolean.TRUE : Boolean.FALSE;
        fireWizardButtonsUpdate();
    }
}

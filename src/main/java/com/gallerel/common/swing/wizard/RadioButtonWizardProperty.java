/*
 * Wizard property whose value is the label text of the radio button last selected, starting as
 * labels[def], or null when def is -1. alignment and def are stored but not read here.
 */
package com.gallerel.common.swing.wizard;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JRadioButton;

public class RadioButtonWizardProperty
    extends WizardProperty
    implements ItemListener
{
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    String[] labels;

    int alignment;

    int def;

    public RadioButtonWizardProperty(String prompt, String[] labels)
    {
        this(prompt, labels, VERTICAL);
    }

    public RadioButtonWizardProperty(String prompt, String[] labels, int alignment)
    {
        this(prompt, labels, alignment, -1);
    }

    public RadioButtonWizardProperty(String prompt, String[] labels, int alignment, int def)
    {
        // Example: labels {"A","B"} with def 1 starts the value as "B"; a def outside the array
        // throws.
        super(prompt, null, (def == -1) ? null : labels[def]);
        this.labels = labels;
        this.alignment = alignment;
        this.def = def;
    }

    public void itemStateChanged(ItemEvent ie)
    {
        // Only the SELECTED event is used; the DESELECTED event from the previously chosen button
        // would otherwise be handled as well.
        if (ie.getStateChange() == ItemEvent.SELECTED) {
            value = ((JRadioButton)ie.getItem()).getText();
            fireWizardButtonsUpdate();
        }
    }
}

package com.gallerel.common.swing.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/** Runs under a display (Xvfb in CI). */
public class JWizardTest
{
    JWizard m_wizard;
    JWizardPanel m_one = new JWizardPanel("One");
    JWizardPanel m_two = new JWizardPanel("Two");
    StringWizardProperty m_name = new StringWizardProperty("Name", "Who you are");

    static <T> T onEDT(Callable<T> task) throws Exception
    {
        FutureTask<T> f = new FutureTask<T>(task);
        SwingUtilities.invokeAndWait(f);
        return f.get();
    }

    /** Waits for the shown card's listener to set the buttons: Prev, Next, Finish. */
    void buttons(final String expected) throws Exception
    {
        String now = null;
        for (int i = 0; i < 100 && !expected.equals(now); i++) {
            Thread.sleep(50);
            now = onEDT(new Callable<String>() { public String call() {
                return "" + m_wizard.buPrev.isEnabled() + m_wizard.buNext.isEnabled() + m_wizard.buFinish.isEnabled(); } });
        }
        assertEquals(expected, now);
    }

    void click(final javax.swing.JButton button) throws Exception
    {
        onEDT(new Callable<Object>() { public Object call() { button.doClick(); return null; } });
    }

    @Test
    public void radioPromptIsShownAsPromptNotHelp() throws Exception
    {
        RadioButtonWizardProperty rp = new RadioButtonWizardProperty("Where to", new String[] {"Here", "There"});
        assertEquals(null, rp.getHelpText());
        m_two.add(rp);
        assertEquals("Where to ", ((JLabel)((JPanel)m_two.propertyPanel.getComponent(0)).getComponent(0)).getText());
    }

    @Test
    public void stepsNextAndBackAndFinishes() throws Exception
    {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        Frame owner = new Frame();
        try {
            m_wizard = new JWizard(owner, "Wizard");
            m_one.add(m_name);
            m_one.add(new CheckBoxWizardProperty("Keep a copy", true));
            m_two.add(new RadioButtonWizardProperty("Where to", new String[] {"Here", "There"}, RadioButtonWizardProperty.HORIZONTAL, 0));
            m_wizard.add(m_one);
            m_wizard.add(m_two);
            SwingUtilities.invokeLater(new Runnable() { public void run() { m_wizard.show(); } });
            buttons("falsetruefalse");

            // typing into the first card's field sets its property and shows its help text
            onEDT(new Callable<Object>() { public Object call() {
                ((JTextField)((JPanel)m_one.propertyPanel.getComponent(0)).getComponent(1)).setText("Ann"); return null; } });
            assertEquals("Ann", m_name.getValue());
            assertEquals("Who you are", m_one.helpText.getText());

            click(m_wizard.buNext);
            buttons("truefalsetrue");
            click(m_wizard.buPrev);
            buttons("falsetruefalse");
            click(m_wizard.buNext);
            buttons("truefalsetrue");
            click(m_wizard.buFinish);
            assertEquals(JWizard.OK, m_wizard.getExitStatus());
            assertTrue(onEDT(new Callable<Boolean>() { public Boolean call() { return !m_wizard.isDisplayable(); } }));
        } finally {
            owner.dispose();
        }
    }
}

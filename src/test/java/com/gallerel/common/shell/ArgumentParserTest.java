package com.gallerel.common.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.gallerel.common.i18n.ProductException;

import org.junit.Test;

public class ArgumentParserTest
{
    Option m_out = new Option("out", 'o', "file");
    Option m_quiet = new Option('q');
    Argument m_cmd = new Argument("cmd");
    Argument m_rest = new Argument("arg");

    ArgumentParser parser()
    {
        ArgumentParser ap = new ArgumentParser("tool");
        ap.add(m_out);
        ap.add(m_quiet);
        ap.add(m_cmd);
        ap.add(m_rest);
        m_rest.setMultiplicity(true);
        return ap;
    }

    String error(String... args)
    {
        try {
            parser().parse(args);
            fail();
        } catch (ProductException ex) {
            return ex.getMessage();
        }
        return null;
    }

    @Test
    public void parsesOptionsWhereverTheyStand() throws Exception
    {
        ArgumentParser ap = parser();
        m_out.setMandatory(true);
        assertEquals("tool -o,-out \"file\" [ -q ] cmd arg...", ap.getUsage());
        ap.parse(new String[] {"run", "-out", "x.txt", "a", "b"});
        assertTrue(m_out.exists());
        assertEquals("x.txt", m_out.getValue());
        assertFalse(m_quiet.exists());
        assertEquals("run", m_cmd.getValue());
        assertArrayEquals(new String[] {"a", "b"}, (String[])m_rest.getValue());
    }

    @Test
    public void missingPiecesGiveTheShellMessages()
    {
        m_out.setMandatory(true);
        assertEquals("The mandatory option -out is missing", error("run", "a"));
        assertEquals("The option -out needs its parameter file", error("run", "-o"));
        assertEquals("The option -out needs its parameter file", error("-o", "-q", "run", "a"));
        assertEquals("The mandatory argument arg is missing", error("-o", "f", "run"));
    }
}

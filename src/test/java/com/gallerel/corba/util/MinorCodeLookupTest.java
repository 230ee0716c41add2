package com.gallerel.corba.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.TRANSIENT;

public class MinorCodeLookupTest
{
    /**
     * Runs the command-line tool and returns what it printed, decoded as UTF-8. System.out points
     * at a buffer only for the length of the call.
     */
    static String lookup (int minor_code, String exception_type) throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream ();
        // Autoflush is on, so every print reaches the buffer before it is read.
        System.setOut (new PrintStream (buf, true, "UTF-8"));
        try
        {
            MinorCodeLookup.main (new String[] { "-minor_code", "" + minor_code, "-exception_type", exception_type });
        }
        finally
        {
            // Restored in finally, so a main that throws does not leave later tests writing into
            // the buffer.
            System.setOut (out);
        }
        return buf.toString ("UTF-8");
    }

    @Test
    public void printsTheMeaningOfAKnownCodeAndNotFoundForOthers () throws Exception
    {
        String meaning = UtilExceptionMessages.MEANING_FOR_MINOR_CODE_MSG;
        // A found meaning prints as the meaning message, then the quoted name, then two newlines.
        assertEquals (meaning + "\"OBJECT_NOT_LOCAL\"\n\n",
                      lookup (com.gallerel.corba.IT_POA_MinorCodes.OBJECT_NOT_EXIST.OBJECT_NOT_LOCAL.value, "OBJECT_NOT_EXIST"));
        // one number, other meanings under other exception types
        assertEquals (meaning + "\"ORB_HAS_SHUTDOWN\"\n\n",
                      lookup (com.gallerel.corba.IT_OMG_MinorCodes.BAD_INV_ORDER.ORB_HAS_SHUTDOWN.value, "BAD_INV_ORDER"));
        assertEquals (meaning + "\"BAD_CONTAINER\"\n\n",
                      lookup (com.gallerel.corba.IT_OMG_MinorCodes.BAD_PARAM.BAD_CONTAINER.value, "BAD_PARAM"));

        String not_found = UtilExceptionMessages.INVALID_COMBINATION_MSG + "\n\n";
        // a code its subsystem does not define, a type with no meanings, a subsystem with no table entry
        assertEquals (not_found, lookup (0x495405FF, "OBJECT_NOT_EXIST"));
        assertEquals (not_found, lookup (com.gallerel.corba.IT_POA_MinorCodes.OBJECT_NOT_EXIST.OBJECT_NOT_LOCAL.value, "NO_SUCH_TYPE"));
        assertEquals (not_found, lookup (0x49547700, "BAD_PARAM"));
    }

    @Test
    public void displaysASystemExceptionWithItsMinorCodeMeaning ()
    {
        TRANSIENT e = new TRANSIENT ("connect", com.gallerel.corba.IT_IIOP_MinorCodes.TRANSIENT.SOCKET_CONNECT_FAILED.value,
                                     CompletionStatus.COMPLETED_NO);
        // The helper prints the exception's own toString, then two spaces and the bracketed minor
        // code name.
        assertEquals (e.toString () + "  (SOCKET_CONNECT_FAILED)", SystemExceptionDisplayHelper.toString (e));

        OBJECT_NOT_EXIST unknown = new OBJECT_NOT_EXIST (0x495405FF, CompletionStatus.COMPLETED_NO);
        assertEquals (unknown.toString () + "  (" + UtilExceptionMessages.MINOR_CODE_NOT_FOUND_MSG + ")",
                      SystemExceptionDisplayHelper.toString (unknown));
        // For this code the expected text is only the bracketed not-found message, with no
        // exception text before it.
        assertEquals ("(" + UtilExceptionMessages.MINOR_CODE_NOT_FOUND_MSG + ")",
                      SystemExceptionDisplayHelper.toString (new BAD_PARAM (0x49547700, CompletionStatus.COMPLETED_NO)));
    }
}

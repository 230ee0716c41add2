package com.gallerel.common.misc;

/**
 * Assertor class is a template for various implementations of assert
 * functionality. Assertor itself does nothing when an assertion fails;
 * the shared instance defaults to a DebugAssertor and can be replaced
 * through the public assertor field.
 */


public class Assertor {
    //
    // Class Members
    //
    
    public static Assertor assertor = new DebugAssertor();
    
    
    //
    // Public Assert Methods
    //
    
    /**
    * assert_ and assertWithMessage are the two assert method calls
    *  available from this class. These each call the doAssert method
    * defined for the Assertor in use (see for example DebugAssertor).
    *
    * @param result true, or false (if false there is an issue, and the assert
    *  may fail - assuming you've used the DebugAssertor), and a message
    * string.
    */
    public static void assert_(boolean result)
    {
	// Delegates to whichever Assertor is installed; the base class ignores the result.
	assertor.doAssert(result, null);
    }

    //------------------------------------------------------------------------
    // assertWithMessage
    //------------------------------------------------------------------------
    public static void assertWithMessage(boolean result, String msg)
    {
	// The message reaches doAssert unchanged and may be null.
	assertor.doAssert(result, msg);
    }
    
    //
    // Protected Worker Method
    //

    //------------------------------------------------------------------------
    // doAssert
    //------------------------------------------------------------------------
    protected void doAssert(boolean result, String msg)
    {
    }

    //-------------------------
    // toString
    //-------------------------
    
    public String toString()
    {
	return "Assertor";
    }
}

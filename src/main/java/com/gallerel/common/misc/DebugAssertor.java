package com.gallerel.common.misc;

/**
 * DebugAssertor class is a derivation of the Assertor class that overrides the
 * protected Method.
 */


public class DebugAssertor extends Assertor {
    //
    // Protected Worker Method
    //
    
    //------------------------------------------------------------------------
    // doAssert
    //------------------------------------------------------------------------
    protected void doAssert(boolean result, String msg)
    {
	if (result == false)
	{
	    // The Error only supplies a stack trace of the failing call; it is printed, not thrown.
	    Error e = new Error("Assert Failed at: ");
	    e.printStackTrace();
            if (msg != null) {
                System.out.println("Failure Reason: " + msg);
            }
	    // Any failed assertion ends the whole JVM with status 1.
	    System.exit(1); // ie assert fail
        }
    }

    //-------------------------
    // toString
    //-------------------------
    
    public String toString()
    {
	return "DebugAssertor";
    }
}

/*
 * CORBA user exception carrying one reason string; every constructor passes the helper's
 * repository id to UserException, and the two-argument form appends a space and its first argument
 * to that message.
 */
package com.gallerel.corba.IT_ConfigPDK.ConfigPlugInPackage;

import org.omg.CORBA.UserException;

public final class CreateFailed extends UserException
{
    public String reason;
    
    public CreateFailed()
    {
        super( CreateFailedHelper.id() );
    }
    
    
    public CreateFailed( String reason )
    {
        super( CreateFailedHelper.id() );
        this.reason = reason;
    }
    
    
    public CreateFailed( String _reason, String reason )
    {
        super( CreateFailedHelper.id() + " " + _reason  );
        this.reason = reason;
    }
    
}  // class CreateFailed

/*
 * A CORBA user exception with one string field, reason, tagged with the repository id that
 * CreateFailedHelper supplies.
 */
package com.gallerel.corba.IT_ConfigRepositoryPDK.ConfigRepositoryPlugInPackage;

public final class CreateFailed extends org.omg.CORBA.UserException {
    
    public String reason;
    
    public CreateFailed() {
        super(CreateFailedHelper.id());
    }
    
    public CreateFailed(String _reason) {
        super(CreateFailedHelper.id());
        reason = _reason;
    }
    
    /**
     * The first argument is appended to the id only in the exception message, while the second
     * becomes the reason field.
     */
    public CreateFailed(String reason, String _reason) {
        super(CreateFailedHelper.id() + " " + reason);
        this.reason = _reason;
    }
    
}

package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ORBAlreadyExists"
 **/


public final class ORBAlreadyExists extends org.omg.CORBA.UserException
{
	/**
	 * Null until set by a constructor or by ORBAlreadyExistsHelper.read; the marshalled string
	 * comes from this field.
	 */
	public String name = null;

    public ORBAlreadyExists ()
    {
    	super(ORBAlreadyExistsHelper.id());
    } // ctor


    public ORBAlreadyExists (String _name)
    {
	    super(ORBAlreadyExistsHelper.id());
        this.name = _name;
    } // ctor


    /**
     * The message becomes the repository id, a space, then the reason.
     */
    public ORBAlreadyExists (String _reason, java.lang.String _name)    {
    	super(ORBAlreadyExistsHelper.id() + " " + _reason);
        this.name = _name;
	} // ctor

} // class ORBAlreadyExists

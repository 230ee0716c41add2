package com.gallerel.corba.IT_IMRAdmin.ORBRegistryPackage;

/**
 * Generated from IDL definition of exception "ORBNotExist"
 **/


public final class ORBNotExist extends org.omg.CORBA.UserException
{
	/**
	 * Null until set by a constructor or by ORBNotExistHelper.read; this is the field that gets
	 * marshalled.
	 */
	public String name = null;

    public ORBNotExist ()
    {
        super(ORBNotExistHelper.id());
    } // ctor


    public ORBNotExist (String _name)
    {
        super(ORBNotExistHelper.id());
        this.name = _name;
    } // ctor


    /**
     * The message becomes the repository id, a space, then the reason.
     */
    public ORBNotExist (String _reason, java.lang.String _name)    {
        super(ORBNotExistHelper.id() + " " + _reason);
        this.name = _name;
	} // ctor

} // class ORBNotExist

package com.gallerel.corba.IT_LoadBalancing;

/**
 * Client-side proxy for ObjectGroup, in the pattern of _ObjectGroupFactoryStub: marshal, invoke,
 * unmarshal, with a shortcut to a co-located servant. The id and selection_method attributes go
 * over the wire as _get_/_set_ operations.
 */
public class _ObjectGroupStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_LoadBalancing.ObjectGroup
{

    /**
     * Returns the shared static array, so callers must not change it.
     */
    public String[] _ids ()
    {
        return _interfaces;
    }

    public SelectionMethod selection_method ()
    {
        // The loop is the retry. A RemarshalException is swallowed and the request is sent again,
        // and a null servant sends control back to the _is_local test. There is no retry limit.
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // Attribute reads and writes go out as _get_ or _set_ plus the attribute name;
                    // these are the operation names the server receives.
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_selection_method", true);
                    $in = _invoke ($out);
                    // Returning inside try still runs finally, which releases the reply.
                    return SelectionMethodHelper.read ($in);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    // This attribute declares no user exceptions, so any that arrives becomes
                    // UNKNOWN with its repository id.
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    // $in is still null if the request failed before the reply; it is released all
                    // the same.
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("_get_selection_method", _opsClass);
                // No local servant was handed out, so the loop goes back and tests _is_local
                // again.
                if ($so == null)
                    continue;
                try {
                    return ((ObjectGroupOperations) $so.servant).selection_method ();
                } finally {
                    // Runs whether the servant returns or throws, so every non-null preinvoke is
                    // matched by a postinvoke.
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    public void selection_method (final SelectionMethod arg)
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // Even the setter waits for a reply (true), so errors from the server reach
                    // the caller.
                    org.omg.CORBA.portable.OutputStream $out = _request ("_set_selection_method", true);
                    SelectionMethodHelper.write ($out, arg);
                    $in = _invoke ($out);
                    // The reply carries no value, but $in is kept so that finally releases it.
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("_set_selection_method", _opsClass);
                if ($so == null)
                    continue;
                try {
                    ((ObjectGroupOperations) $so.servant).selection_method (arg);
                    return;
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    /**
     * Each operation below follows the pattern of selection_method; only the declared exception
     * differs.
     */
    public void add_member (final Member theMember) throws DuplicateMember
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("add_member", true);
                    MemberHelper.write ($out, theMember);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    // Only DuplicateMember is rethrown as itself; every other user exception
                    // becomes UNKNOWN.
                    if ($_id.equals (DuplicateMemberHelper.id ()))
                        throw DuplicateMemberHelper.read ($ex.getInputStream ());
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                // A local call goes through the servant's Operations interface, so its declared
                // exceptions, such as DuplicateMember, pass straight to the caller.
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("add_member", _opsClass);
                if ($so == null)
                    continue;
                try {
                    ((ObjectGroupOperations) $so.servant).add_member (theMember);
                    return;
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    public void remove_member (final String theMemberId) throws NoSuchMember
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("remove_member", true);
                    MemberIdHelper.write ($out, theMemberId);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    if ($_id.equals (NoSuchMemberHelper.id ()))
                        throw NoSuchMemberHelper.read ($ex.getInputStream ());
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("remove_member", _opsClass);
                if ($so == null)
                    continue;
                try {
                    ((ObjectGroupOperations) $so.servant).remove_member (theMemberId);
                    return;
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    public org.omg.CORBA.Object get_member (final String theMemberId) throws NoSuchMember
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("get_member", true);
                    MemberIdHelper.write ($out, theMemberId);
                    $in = _invoke ($out);
                    // Read as a plain object reference; narrowing it to a specific type is left to
                    // the caller.
                    return $in.read_Object ();
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    if ($_id.equals (NoSuchMemberHelper.id ()))
                        throw NoSuchMemberHelper.read ($ex.getInputStream ());
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("get_member", _opsClass);
                if ($so == null)
                    continue;
                try {
                    return ((ObjectGroupOperations) $so.servant).get_member (theMemberId);
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    public String [] members ()
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("members", true);
                    $in = _invoke ($out);
                    return MemberIdListHelper.read ($in);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("members", _opsClass);
                if ($so == null)
                    continue;
                try {
                    return ((ObjectGroupOperations) $so.servant).members ();
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    /**
     * The choice of member is made on the servant's side; this stub only returns the reference it
     * gets.
     */
    public org.omg.CORBA.Object pick ()
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("pick", true);
                    $in = _invoke ($out);
                    return $in.read_Object ();
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("pick", _opsClass);
                if ($so == null)
                    continue;
                try {
                    return ((ObjectGroupOperations) $so.servant).pick ();
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    /**
     * id is only read here, as _get_id, and the request carries no arguments.
     */
    public String id ()
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("_get_id", true);
                    $in = _invoke ($out);
                    return GroupIdHelper.read ($in);
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("_get_id", _opsClass);
                if ($so == null)
                    continue;
                try {
                    return ((ObjectGroupOperations) $so.servant).id ();
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    public void update_member_load (final String [] theMemberId, final double theMemberLoad) throws NoSuchMember
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("update_member_load", true);
                    // The id list goes first and the load second, in the order the operation
                    // declares them.
                    MemberIdListHelper.write ($out, theMemberId);
                    // One load value is sent for the whole id list.
                    $out.write_double (theMemberLoad);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    if ($_id.equals (NoSuchMemberHelper.id ()))
                        throw NoSuchMemberHelper.read ($ex.getInputStream ());
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("update_member_load", _opsClass);
                if ($so == null)
                    continue;
                try {
                    ((ObjectGroupOperations) $so.servant).update_member_load (theMemberId, theMemberLoad);
                    return;
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    public double get_member_load (final String theMemberId) throws NoSuchMember
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("get_member_load", true);
                    MemberIdHelper.write ($out, theMemberId);
                    $in = _invoke ($out);
                    return $in.read_double ();
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    if ($_id.equals (NoSuchMemberHelper.id ()))
                        throw NoSuchMemberHelper.read ($ex.getInputStream ());
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("get_member_load", _opsClass);
                if ($so == null)
                    continue;
                try {
                    return ((ObjectGroupOperations) $so.servant).get_member_load (theMemberId);
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    public void set_member_timeout (final String [] theMemberId, final int theMemberTimeout) throws NoSuchMember
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("set_member_timeout", true);
                    MemberIdListHelper.write ($out, theMemberId);
                    // An IDL long is 32 bits, so the full int range goes through unchanged.
                    $out.write_long (theMemberTimeout);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    if ($_id.equals (NoSuchMemberHelper.id ()))
                        throw NoSuchMemberHelper.read ($ex.getInputStream ());
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("set_member_timeout", _opsClass);
                if ($so == null)
                    continue;
                try {
                    ((ObjectGroupOperations) $so.servant).set_member_timeout (theMemberId, theMemberTimeout);
                    return;
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    public int get_member_timeout (final String theMemberId) throws NoSuchMember
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("get_member_timeout", true);
                    MemberIdHelper.write ($out, theMemberId);
                    $in = _invoke ($out);
                    // read_long matches the write_long used by set_member_timeout.
                    return $in.read_long ();
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    if ($_id.equals (NoSuchMemberHelper.id ()))
                        throw NoSuchMemberHelper.read ($ex.getInputStream ());
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("get_member_timeout", _opsClass);
                if ($so == null)
                    continue;
                try {
                    return ((ObjectGroupOperations) $so.servant).get_member_timeout (theMemberId);
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    /**
     * destroy declares no user exceptions, so any user exception becomes UNKNOWN.
     */
    public void destroy ()
    {
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("destroy", true);
                    $in = _invoke ($out);
                    return;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("destroy", _opsClass);
                if ($so == null)
                    continue;
                try {
                    ((ObjectGroupOperations) $so.servant).destroy ();
                    // The return sits inside try, so finally still releases the servant before the
                    // method leaves.
                    return;
                } finally {
                    _servant_postinvoke ($so);
                }
            }
        }
    }

    /**
     * A missing class turns into NoClassDefFoundError during static initialisation, so the stub
     * class fails to load.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * The type that _servant_preinvoke requires of a colocated servant.
     */
    public static final Class _opsClass = classForName("com.gallerel.corba.IT_LoadBalancing.ObjectGroupOperations");
    /**
     * The only repository id this stub reports through _ids.
     */
    public static final String[] _interfaces = { ObjectGroupHelper.id () };

}

/*
 * Client-side proxy for the ObjectGroupFactory interface that sends each call either as a
 * marshalled request through the ORB or straight to a servant in the same process. Every operation
 * runs the same loop: when _is_local() is false it writes any argument with a helper class, calls
 * _invoke, decodes the reply and releases it; otherwise it gets the servant from
 * _servant_preinvoke, casts it to the operations interface and calls it between pre- and
 * post-invoke. A RemarshalException, or a null servant object, sends the loop round again, and
 * locality is checked afresh each time. The static operations class and the repository ID array
 * are shared by all instances.
 */
package com.gallerel.corba.IT_LoadBalancing;

/**
 * Extends ObjectImpl, which supplies _request, _invoke, _releaseReply, _is_local and the servant
 * pre/post-invoke calls by passing them to the delegate the ORB attaches to this object.
 */
public class _ObjectGroupFactoryStub extends org.omg.CORBA.portable.ObjectImpl implements com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactory
{
    
    /**
     * Hands back the static array itself rather than a copy, so the same ID list is seen by every
     * instance.
     */
    public String[] _ids ()
    {
        return _interfaces;
    }
    
    /**
     * Writes group_id with GroupIdHelper and reads the new group with ObjectGroupHelper;
     * DuplicateGroup is the only user exception turned back into a typed exception.
     */
    public com.gallerel.corba.IT_LoadBalancing.ObjectGroup create_round_robin (String group_id)
    throws com.gallerel.corba.IT_LoadBalancing.DuplicateGroup
    {
        
        // The loop ends only through a return or a throw; a remarshal request or a failed local
        // dispatch simply repeats it.
        while (true) {
            if (!_is_local()) {
                com.gallerel.corba.IT_LoadBalancing.ObjectGroup $result = null;
                // Starts as null so the finally block can release the reply even when _request or
                // _invoke fails before any reply exists.
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    // The true flag marks a two-way call, so _invoke waits for and returns a reply
                    // stream.
                    org.omg.CORBA.portable.OutputStream $out = _request ("create_round_robin", true);
                    
                    com.gallerel.corba.IT_LoadBalancing.GroupIdHelper.write ($out, group_id);
                    // _invoke throws ApplicationException when the server raised a declared user
                    // exception, and RemarshalException when the ORB wants the request sent again;
                    // the empty catch for the latter lets the loop rebuild the request.
                    $in = _invoke ($out);
                    $result = com.gallerel.corba.IT_LoadBalancing.ObjectGroupHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    // The repository ID picks the exception type: a match with
                    // DuplicateGroupHelper.id() is decoded from the reply body and thrown as
                    // DuplicateGroup, any other ID ends as UNKNOWN whose message is "Unexpected
                    // User Exception;" followed by that ID.
                    String $_id = $ex.getId ();
                    if ($_id.equals (com.gallerel.corba.IT_LoadBalancing.DuplicateGroupHelper.id ()))
                        throw com.gallerel.corba.IT_LoadBalancing.DuplicateGroupHelper.read ($ex.getInputStream ());
                    else
                        throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    // Runs after a return, a throw or a remarshal retry, so each reply stream is
                    // released exactly once per pass.
                    _releaseReply ($in);
                }
            } else {
                // Passing _opsClass lets the ORB check that the local servant implements the
                // operations interface; a null result means the call cannot go ahead locally, and
                // the loop retries.
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("create_round_robin", _opsClass);
                if ($so == null)
                    continue;
                // The cast relies on the type check done in _servant_preinvoke against _opsClass.
                com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations $self = (com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations) $so.servant;
                
                try {
                    return $self.create_round_robin (group_id);
                } finally {
                    // Post-invoke must pair with every successful pre-invoke, even when the
                    // servant throws, so it sits in finally.
                    _servant_postinvoke ($so);
                }
                
            }
        }
        
    }
    
    /**
     * Takes no argument, so nothing is written after _request; the reply is decoded as a String
     * array by GroupListHelper.
     */
    public String[] active_groups ()
    {
        
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("active_groups", true);
                    
                    $in = _invoke ($out);
                    String $result[] = com.gallerel.corba.IT_LoadBalancing.GroupListHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    // This operation declares no user exceptions, so every ApplicationException is
                    // reported as UNKNOWN carrying its repository ID.
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("active_groups", _opsClass);
                if ($so == null)
                    continue;
                com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations $self = (com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations) $so.servant;
                
                try {
                    return $self.active_groups ();
                } finally {
                    _servant_postinvoke ($so);
                }
                
            }
        }
        
    }
    
    /**
     * Same request path as create_round_robin with the operation name create_active, again mapping
     * only DuplicateGroup to a typed exception.
     */
    public com.gallerel.corba.IT_LoadBalancing.ObjectGroup create_active (String group_id)
    throws com.gallerel.corba.IT_LoadBalancing.DuplicateGroup
    {
        
        while (true) {
            if (!_is_local()) {
                com.gallerel.corba.IT_LoadBalancing.ObjectGroup $result = null;
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("create_active", true);
                    
                    com.gallerel.corba.IT_LoadBalancing.GroupIdHelper.write ($out, group_id);
                    $in = _invoke ($out);
                    $result = com.gallerel.corba.IT_LoadBalancing.ObjectGroupHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    if ($_id.equals (com.gallerel.corba.IT_LoadBalancing.DuplicateGroupHelper.id ()))
                        throw com.gallerel.corba.IT_LoadBalancing.DuplicateGroupHelper.read ($ex.getInputStream ());
                    else
                        throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("create_active", _opsClass);
                if ($so == null)
                    continue;
                com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations $self = (com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations) $so.servant;
                
                try {
                    return $self.create_active (group_id);
                } finally {
                    _servant_postinvoke ($so);
                }
                
            }
        }
        
    }
    
    /**
     * Looks a group up by group_id; here the only mapped user exception is NoSuchGroup, checked by
     * comparing the reply ID with NoSuchGroupHelper.id().
     */
    public com.gallerel.corba.IT_LoadBalancing.ObjectGroup find_group (String group_id)
    throws com.gallerel.corba.IT_LoadBalancing.NoSuchGroup
    {
        
        while (true) {
            if (!_is_local()) {
                com.gallerel.corba.IT_LoadBalancing.ObjectGroup $result = null;
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("find_group", true);
                    
                    com.gallerel.corba.IT_LoadBalancing.GroupIdHelper.write ($out, group_id);
                    $in = _invoke ($out);
                    $result = com.gallerel.corba.IT_LoadBalancing.ObjectGroupHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    // An ID equal to NoSuchGroupHelper.id() is decoded and rethrown as
                    // NoSuchGroup; any other ID falls through to UNKNOWN.
                    if ($_id.equals (com.gallerel.corba.IT_LoadBalancing.NoSuchGroupHelper.id ()))
                        throw com.gallerel.corba.IT_LoadBalancing.NoSuchGroupHelper.read ($ex.getInputStream ());
                    else
                        throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("find_group", _opsClass);
                if ($so == null)
                    continue;
                com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations $self = (com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations) $so.servant;
                
                try {
                    return $self.find_group (group_id);
                } finally {
                    _servant_postinvoke ($so);
                }
                
            }
        }
        
    }
    
    /**
     * Same request path as create_round_robin with the operation name create_random;
     * DuplicateGroup is the only user exception passed back typed.
     */
    public com.gallerel.corba.IT_LoadBalancing.ObjectGroup create_random (String group_id)
    throws com.gallerel.corba.IT_LoadBalancing.DuplicateGroup
    {
        
        while (true) {
            if (!_is_local()) {
                com.gallerel.corba.IT_LoadBalancing.ObjectGroup $result = null;
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("create_random", true);
                    
                    com.gallerel.corba.IT_LoadBalancing.GroupIdHelper.write ($out, group_id);
                    $in = _invoke ($out);
                    $result = com.gallerel.corba.IT_LoadBalancing.ObjectGroupHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    if ($_id.equals (com.gallerel.corba.IT_LoadBalancing.DuplicateGroupHelper.id ()))
                        throw com.gallerel.corba.IT_LoadBalancing.DuplicateGroupHelper.read ($ex.getInputStream ());
                    else
                        throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("create_random", _opsClass);
                if ($so == null)
                    continue;
                com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations $self = (com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations) $so.servant;
                
                try {
                    return $self.create_random (group_id);
                } finally {
                    _servant_postinvoke ($so);
                }
                
            }
        }
        
    }
    
    /**
     * Returns the rr_groups list as a String array; like active_groups it sends no argument and
     * declares no user exceptions.
     */
    public String[] rr_groups ()
    {
        
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("rr_groups", true);
                    
                    $in = _invoke ($out);
                    String $result[] = com.gallerel.corba.IT_LoadBalancing.GroupListHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    // With no declared exceptions, any user exception from the server ends as
                    // UNKNOWN with its ID appended.
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("rr_groups", _opsClass);
                if ($so == null)
                    continue;
                com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations $self = (com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations) $so.servant;
                
                try {
                    return $self.rr_groups ();
                } finally {
                    _servant_postinvoke ($so);
                }
                
            }
        }
        
    }
    
    /**
     * Returns the random_groups list; the request carries only the operation name and the reply is
     * read with GroupListHelper.
     */
    public String[] random_groups ()
    {
        
        while (true) {
            if (!_is_local()) {
                org.omg.CORBA.portable.InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out = _request ("random_groups", true);
                    
                    $in = _invoke ($out);
                    String $result[] = com.gallerel.corba.IT_LoadBalancing.GroupListHelper.read ($in);
                    return $result;
                } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                    String $_id = $ex.getId ();
                    // Any ApplicationException here becomes UNKNOWN, since this operation declares
                    // none.
                    throw new org.omg.CORBA.UNKNOWN ("Unexpected User Exception;" + $_id);
                } finally {
                    _releaseReply ($in);
                }
            } else {
                org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("random_groups", _opsClass);
                if ($so == null)
                    continue;
                com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations $self = (com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations) $so.servant;
                
                try {
                    return $self.random_groups ();
                } finally {
                    _servant_postinvoke ($so);
                }
                
            }
        }
        
    }
    
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked error, so
     * the lookup can run inside a static field initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Holds the loaded operations class; it is still at its default null when _opsClass is first
     * initialised.
     */
    static Class operationsClass;
    /**
     * During class initialisation operationsClass is still null, so the class is loaded by name
     * and stored in both fields; a missing class makes initialisation fail with
     * NoClassDefFoundError.
     */
    public static final Class _opsClass = operationsClass != null ? operationsClass : (operationsClass = classForName("com.gallerel.corba.IT_LoadBalancing.ObjectGroupFactoryOperations"));
    /**
     * The single repository ID this stub reports through _ids, which the ORB uses when answering
     * type queries on the reference.
     */
    public static final String[] _interfaces =
        { "IDL:iona.com/IT_LoadBalancing/ObjectGroupFactory:1.0" };
    
}

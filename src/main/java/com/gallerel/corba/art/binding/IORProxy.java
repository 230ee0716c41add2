/*
 * Acts as a CORBA portable delegate that holds an IOR and sends stub calls through the binding
 * layer. For stream calls, request() resolves a ProxyBinding into a per-thread InvocationTracker
 * and opens the output stream through the binding's first interceptor. invoke() then finishes the
 * call on the same thread's tracker. In invoke(), COMM_FAILURE, TRANSIENT and location forwards
 * become a rebind, retry or forward on the binding, followed by RemarshalException. Dynamic calls
 * go through IORRequest. Policy overrides return a new reference with a new proxy instead of
 * changing this one.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.LocationForward;
import com.gallerel.corba.IT_Binding.Rebind;
import com.gallerel.corba.IT_Binding.Retry;
import com.gallerel.corba.IT_Binding.ThreadContext;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.JavaCodebaseComponent;
import com.gallerel.corba.IT_IOR.JavaCodebaseComponentHelper;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.StandardProfile;
import com.gallerel.corba.IT_IOR.StandardProfileHelper;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequest;
import com.gallerel.corba.IT_StreamBinding.ClientStreamRequestInterceptor;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import java.util.Hashtable;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.Context;
import org.omg.CORBA.ContextList;
import org.omg.CORBA.ExceptionList;
import org.omg.CORBA.INV_POLICY;
import org.omg.CORBA.InterfaceDefHolder;
import org.omg.CORBA.NVList;
import org.omg.CORBA.NamedValue;
import org.omg.CORBA.ORB;
import org.omg.CORBA.Policy;
import org.omg.CORBA.PolicyListHolder;
import org.omg.CORBA.Request;
import org.omg.CORBA.SetOverrideType;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.Delegate;

public class IORProxy extends Delegate
{
    // Cache of type ids confirmed by "_is_a", keyed by the IOR type id.
    private static Hashtable sm_ids = new Hashtable();
    //====================================================================
    // Private Member Data
    //====================================================================
    private IOR                    m_ior;
    /**
     * Cast to BindingManagerImpl in the constructor. It supplies the lock used for policy reads
     * and changes, the ORB, and the combining of policies.
     */
    private BindingManagerImpl     m_binding_manager;

    /**
     * Set from outside through first_binding(ProxyBinding). This class only stores it and hands it
     * back.
     */
    private ProxyBinding           m_first_proxy_binding;

    /**
     * The policies set explicitly on this reference. May be null, in which case
     * get_policy_overrides returns an empty array.
     */
    private FlyweightPolicySet     m_object_policies;

    /**
     * Worked out by the binding manager from the object policies when set_policy_overrides builds
     * a new proxy.
     */
    private FlyweightPolicySet     m_incompatible_object_policies;

    /**
     * Once this flag is set, get_codebase returns m_codebase without scanning the profiles again,
     * even when no codebase was found and m_codebase stayed null.
     */
    private boolean m_searched_for_codebase;

    private String m_codebase;

    /**
     * Holds one InvocationTracker per thread, created on first use by initialValue. This lets
     * request() and the invoke() that follows on the same thread share binding state. invoke()
     * clears the tracker unless it ends by asking the stub to remarshal.
     */
    private ThreadLocal            m_per_thread_inocation_tracker;

    
    public IORProxy(IOR ior, BindingManager binding_manager, FlyweightPolicySet object_policies, FlyweightPolicySet incompatible_policies)
    {
        m_ior = ior;
        m_binding_manager = (BindingManagerImpl)binding_manager;
        m_object_policies = object_policies;
        m_incompatible_object_policies = incompatible_policies;
        m_per_thread_inocation_tracker = new ThreadLocal()
        {
            protected Object initialValue()
            {
                return new InvocationTracker();
            }
        };

    }
    
    /**
     * Builds a DII request with no exception or context lists. Note that the context goes last in
     * IORRequest's argument order.
     */
    public Request create_request(org.omg.CORBA.Object self,
                                  Context ctx,
                                  String operation,
                                  NVList arg_list,
                                  NamedValue result)
    { 
        return new IORRequest(self,
                              this,
                              operation,
                              arg_list,
                              result,
                              null,
                              null,
                              ctx);
    }


    public Request create_request(org.omg.CORBA.Object self,
                                  Context ctx,
                                  String operation,
                                  NVList arg_list,
                                  NamedValue result,
                                  ExceptionList exceptions,
                                  ContextList contexts)
    
    {
        return new IORRequest(self,
                              this,
                              operation,
                              arg_list,
                              result,
                              exceptions,
                              contexts,
                              ctx);
    }

    /**
     * Returns the same reference unchanged, and release below is likewise empty.
     */
    public org.omg.CORBA.Object duplicate(org.omg.CORBA.Object self)
    {
        return self;
    }

    /**
     * Equality here means equivalence. Only another CORBA object is compared, and is_equivalent
     * then checks IOR identity.
     */
    public boolean equals(org.omg.CORBA.Object self, Object that)
    {
        boolean result = false;

        if
        (
            that != null && 
            that instanceof org.omg.CORBA.Object
        )
        {
            result = is_equivalent(self, (org.omg.CORBA.Object)that);
        }

        return result;
    }

    final ProxyBinding first_binding()
    {
        return m_first_proxy_binding;
    }

    public final void first_binding(ProxyBinding first_proxy_binding)
    {
        m_first_proxy_binding = first_proxy_binding;
    }

    public BindingManagerImpl get_binding_manager()
    {
        return m_binding_manager;
    }


    /**
     * Asks the binding manager for the effective policies of this proxy while holding its mutex,
     * then picks the policy of the requested type.
     */
    public Policy get_client_policy(org.omg.CORBA.Object obj, int type)
    {
        Policy result = null;

        synchronized(mutex())
        {
            result = m_binding_manager.get_effective_policies
            (
                this, 
                false
            ).get_policy(type);
        }

        return result;
    }
    
    /**
     * Scans each standard profile of the IOR for components with the codebase tag. It takes the
     * codebase string of each one that narrows to a JavaCodebaseComponent, so if several match,
     * the last one wins. The outcome is cached whether or not anything was found.
     */
    public String get_codebase(org.omg.CORBA.Object obj)
    {
        if(m_searched_for_codebase == false)
        {
            Profile[] profiles = m_ior.profiles();
            for(int i = 0; i < profiles.length; ++i)
            {
                StandardProfile sp = null;
                try
                {
                    // A profile that is not a standard profile fails to narrow with BAD_PARAM and
                    // is skipped. The same happens for components at the inner narrow.
                    sp = StandardProfileHelper.narrow(profiles[i]);
                }
                catch(BAD_PARAM ex)
                {
                    sp = null;
                }
                if(sp != null)
                {
                    Component[] comps = sp.components();
                    for(int j = 0; j < comps.length; j++)
                    {
                        Component c = comps[j];
                        // Java codebase component tag
                        if(c.tag() == 25)
                        {
                            JavaCodebaseComponent jcc = null;
                            try
                            {
                                jcc = JavaCodebaseComponentHelper.narrow(c);
                            }
                            catch(BAD_PARAM ex)
                            {
                                jcc = null;
                            }
                            if(jcc != null)
                            {
                                m_codebase = jcc.codebases();
                            }
                        }
                    }
                }
            }
            m_searched_for_codebase = true;
        }
        return m_codebase;
    }
    public org.omg.CORBA.Object get_implementation(org.omg.CORBA.Object self)
    {    
        //
        // Interface repository information is not supported.
        //
        return null;
    }
    
    /**
     * Sends the _interface operation as a DII request. The reply is unmarshalled into the holder
     * that was placed in the return value.
     */
    public org.omg.CORBA.Object get_interface_def(org.omg.CORBA.Object self)
    {
        Request req = request(self, "_interface");
        InterfaceDefHolder holder = new InterfaceDefHolder();
        req.return_value().insert_Streamable(holder);
        req.invoke();
        return holder.value;
    }
    
    public IOR get_ior()
    {
        return m_ior;
    }

    /**
     * Uses a fresh tracker instead of the per-thread one, so any stream call in progress on this
     * thread is left alone. get_binding resolves the binding and its policies into that tracker,
     * and the requested type is taken from those resolved policies.
     */
    public Policy get_policy(org.omg.CORBA.Object self, int type) 
    {
        Policy result = null;

        InvocationTracker tracker = new InvocationTracker();

        ProxyBinding.get_binding(this, 
                                 tracker, 
                                 sm_policy_list_holder,
                                 false, 
                                 false);

        result = tracker.resolved_policies().get_policy(type);
        
        return result;
    }

    public Policy[] get_policy_overrides(org.omg.CORBA.Object self, int[] types)
    {
        Policy[] result = null;

        // With no object policies, an empty array is returned rather than null.
        if(m_object_policies == null)
        {
           result = new Policy[0];
        }
        else
        {
            //
            // Return only those policies that are explicit
            // in this delegate.
            //
            result = m_object_policies.get_policies(types);
        }

        return result;
    }

    /**
     * Returns the IORProxy behind a stub. Returns null when the object is null, is not an
     * ObjectImpl, or has some other kind of delegate.
     */
    private IORProxy get_proxy(org.omg.CORBA.Object o)
    {
        IORProxy proxy = null;

        if(o != null && o instanceof org.omg.CORBA.portable.ObjectImpl)
        {
            org.omg.CORBA.portable.Delegate delegate = 
                ((org.omg.CORBA.portable.ObjectImpl)o)._get_delegate();

            if(delegate != null && delegate instanceof IORProxy)
            {
                proxy = (IORProxy)delegate;
            }

        }
        return proxy;
    }


    public String get_type_id()
    {
        return get_ior().type_id();
    }

    /**
     * Folds the IOR hash code into the range 0 to maximum. Negatives are made positive, then
     * values above maximum are reduced modulo maximum + 1. For example, with maximum 99, a hash of
     * -250 becomes 250, and 250 % 100 gives 50.
     */
    public int hash(org.omg.CORBA.Object self, int maximum)
    {
        int hash = get_ior().hashCode();

        if(hash < 0)
        {
            hash = -hash;
        }

        if(hash > maximum)
        {
            hash %= maximum + 1;
        }

        return hash;
    }

    /**
     * Uses the IOR's hash code as it is, without folding it into a range.
     */
    public int hashCode(org.omg.CORBA.Object self)
    {
        return get_ior().hashCode();
    }
    
    final FlyweightPolicySet incompatible_object_policies()
    {
        return m_incompatible_object_policies;
    }


    /**
     * Finishes a stream call started by request(). The binding comes from this thread's tracker,
     * so request() must have run first on the same thread.
     */
    public InputStream invoke(org.omg.CORBA.Object self, OutputStream output)
        throws ApplicationException, 
               RemarshalException
    {
        InputStream result = null;

        InvocationTracker tracker = (InvocationTracker)m_per_thread_inocation_tracker.get();

        ProxyBinding binding = tracker.binding();
        org.omg.CORBA.Environment env = null;
        try
        {
            // The output must be the OutStream that request's stream_pre_invoke returned. The
            // first interceptor sends it and returns the request, carrying either the reply or an
            // exception.
            ClientStreamRequest request = 
                ((ClientStreamRequestInterceptor)binding.first_interceptor()).
                stream_invoke((OutStream)output);
            
            env = request.environment();

            // Exceptions reported through the environment are sorted here. Application exceptions
            // and other system exceptions end the call and clear the tracker. COMM_FAILURE and
            // TRANSIENT are wrapped in an Any and rethrown as Rebind or Retry, and the catch
            // blocks below turn those into a rebind or retry on the binding.
            if(env != null)
            {
                Exception ex = env.exception();

                if(ex instanceof ApplicationException)
                {
                    tracker.clear();
                    throw (ApplicationException)ex;
                }
                else if(ex instanceof org.omg.CORBA.COMM_FAILURE)
                {
                    //
                    // Carry the system exception along in an Any.
                    //
                    org.omg.CORBA.Any any = ORB.init().create_any();

                    SystemExceptionStreamable.insert(any,
                                          (org.omg.CORBA.SystemException)ex);

                    throw new Rebind(any);
                }
                else if(ex instanceof org.omg.CORBA.TRANSIENT)
                {
                    //
                    // Carry the system exception along in an Any.
                    //
                    org.omg.CORBA.Any any = ORB.init().create_any();

                    SystemExceptionStreamable.insert(any,
                                          (org.omg.CORBA.SystemException)ex);

                    throw new Retry(any);
                }
                else
                {
                    tracker.clear();
                    throw (SystemException)ex;
                }
            }

            // On success the tracker is reset before the reply stream is returned.
            tracker.clear();
            result = request.input_stream();
        }
        catch (org.omg.CORBA.SystemException ex) 
        {
            // Handles the same two failures when they are thrown directly instead of reported. The
            // tracker is not cleared on these paths, so its state carries over into the
            // remarshalled call on this thread.
            if(ex instanceof org.omg.CORBA.COMM_FAILURE)
            {
                //
                // Carry the system exception along in an Any.
                //    
                org.omg.CORBA.Any any = ORB.init().create_any();

                SystemExceptionStreamable.insert(any, ex);
                
                binding.rebind(this, tracker, new Rebind(any));
                
                // RemarshalException makes the stub marshal the request again, which calls
                // request() again.
                throw new RemarshalException();                
            }
            
            if(ex instanceof org.omg.CORBA.TRANSIENT)
            {
                //
                // Carry the system exception along in an Any.
                //
                org.omg.CORBA.Any any = ORB.init().create_any();

                SystemExceptionStreamable.insert(any, ex);
                
                binding.retry(this, tracker, new Retry(any));
                
                throw new RemarshalException();                
            }        
            tracker.clear();
            throw ex;
        } 
        catch (Rebind rebind)
        {
            binding.rebind(this, tracker, rebind);
            throw new RemarshalException();
        }
        catch (Retry retry)
        {
            binding.retry(this, tracker, retry);
            throw new RemarshalException();
        }
        catch (LocationForward loc_fwd)
        {
            // A location forward points the binding at the new target before the stub remarshals.
            binding.forward(this, tracker, loc_fwd);
            throw new RemarshalException();
        }
        catch (java.lang.RuntimeException ex) 
        {
            tracker.clear();
            throw ex;
        } 

        return result;
    }

    /**
     * Tries cheap local checks first: the IOR's type id, then the stub's _ids(), then the static
     * cache of ids already confirmed for this IOR type id. Only if all of these miss is a remote
     * _is_a sent. A positive answer is added to the cache under the IOR type id, so any proxy
     * whose IOR has that type id skips the round trip later. Negative answers are never cached.
     */
    public boolean is_a(org.omg.CORBA.Object self, String type_id) 
    {
        //check the IOR's own type id first
        if (type_id.equals(m_ior.type_id()))
            return true;
        //then the ids provided by the stub
        String[] ids = ((org.omg.CORBA.portable.ObjectImpl)self)._ids();
        for (int i =0; i < ids.length; i++) 
        {
            if (type_id.equals(ids[i]))    
                return true;
        }
        
        if (sm_ids.containsKey(m_ior.type_id()))
        {
            String[] int_ids = (String[])sm_ids.get(m_ior.type_id());
            for (int i =0; i < int_ids.length; i++) 
            {
                if (type_id.equals(int_ids[i]))    
                    return true;
            }
        }
        
        Request req = request (self, "_is_a");
        req.add_in_arg().insert_string(type_id);
        BooleanHolder ret = new BooleanHolder();
        req.return_value().insert_Streamable(ret);
        req.invoke();
        if (ret.value)
        {
            // The cached array is not changed in place. It is copied into an array one slot longer
            // and put back, and a type id already present is not added twice.
            if (sm_ids.containsKey(m_ior.type_id()))
            {
                String[] int_ids = (String[])sm_ids.get(m_ior.type_id());
                boolean found = false;
                for (int i =0; i < int_ids.length; i++)
                {
                    if (type_id.equals(int_ids[i]))    
                    {
                        found = true;           
                    }
                }                
                if (!found)
                {
                    String[] newInt_ids = new String[int_ids.length + 1];
                    for (int i =0; i < int_ids.length; i++)
                    {
                        newInt_ids[i] = int_ids[i];
                    }
                    newInt_ids[int_ids.length] = type_id;
                    sm_ids.put(m_ior.type_id(), newInt_ids);
                }
            }
            else
            {
                String[] int_ids = new String[1];
                int_ids[0] = type_id;
                sm_ids.put(m_ior.type_id(), int_ids);
            }
        }
        return ret.value;    
    }
    
    /**
     * Two references are equivalent only when both are backed by IORProxy instances holding the
     * very same IOR object, compared with ==. Equal but distinct IOR objects therefore give false.
     */
    public boolean is_equivalent
    (
        org.omg.CORBA.Object self,
        org.omg.CORBA.Object that
    )
    {

        IORProxy proxy = get_proxy(that);
        
        if(proxy == null)
            return false;

        return get_proxy(that).get_ior() == get_ior();
    }


    public boolean is_local(org.omg.CORBA.Object self)
    {
        //
        // This implementation always returns false.
        //
        return false;
    }
    
    /**
     * The lock belongs to the binding manager, so all proxies that share a manager also share one
     * lock.
     */
    final Object mutex()
    {
        return m_binding_manager.mutex();
    }
           
    /**
     * Sends _non_existent as a DII request and returns the boolean reply.
     */
    public boolean non_existent(org.omg.CORBA.Object self)
    {
        Request req = request(self, "_non_existent");
        BooleanHolder ret = new BooleanHolder();
        req.return_value().insert_Streamable(ret);
        req.invoke();
        return ret.value;
    } 

    final FlyweightPolicySet object_policies()
    {
        return m_object_policies;
    }
    
    public ORB orb (org.omg.CORBA.Object self) 
    {
        return m_ior.orb();
    }
    
    public void release(org.omg.CORBA.Object self)
    {
    }
    
    public void releaseReply(org.omg.CORBA.Object self, InputStream input)
    {
    }
            
    /**
     * Creates a DII request with no arguments. It is used here for _interface, _is_a and
     * _non_existent.
     */
    public Request request(org.omg.CORBA.Object self, String operation)
    {
        return new IORRequest(self, this, operation);
    } 
       
    /**
     * Starts a stream call. It resolves a binding into this thread's tracker, then builds a
     * ClientStreamRequest with the tracker's effective policies and deadlines. The first
     * interceptor then opens the output stream the stub marshals into. The tracker stays filled
     * for invoke(), except when get_binding fails, in which case it is cleared and the exception
     * is rethrown.
     */
    public OutputStream request(org.omg.CORBA.Object self,
                                String operation,
                                boolean response_expected)
    {
        OutputStream result = null;
        InvocationTracker tracker = 
            (InvocationTracker)m_per_thread_inocation_tracker.get();

        ProxyBinding binding = null;
        try
        {
            binding = ProxyBinding.get_binding(this,
                                               tracker,
                                               sm_policy_list_holder,
                                               true, 
                                               false);
        }
        catch(RuntimeException ex)
        {
            tracker.clear();
            throw ex;
        }

        // The request records the ORB's current top thread context, taken at the moment the call
        // starts.
        ThreadContext initial_thread_context =
            ThreadContextImpl.top(m_binding_manager.orb());

        ClientStreamRequest request =
            new ClientStreamRequestImpl
            (
                null,
                binding,
                initial_thread_context,
                response_expected,
                operation,
                self,
                tracker.effective_policies(),
                tracker.request_end_time(),
                tracker.reply_end_time()
            );

        result = ((ClientStreamRequestInterceptor)binding.first_interceptor()).
            stream_pre_invoke(request);

        return result;
    }
        
    public void servant_postinvoke(org.omg.CORBA.Object self, ServantObject servant) 
    {
    }

    /**
     * Returning null tells the stub that no local servant is available, so stubs take the remote
     * path.
     */
    public ServantObject servant_preinvoke(org.omg.CORBA.Object self,
                                           String operation, 
                                           Class expectedType)
    {
        return null;
    } 
    
    public void set_binding_manager(BindingManagerImpl binding_manager)
    {
        m_binding_manager = binding_manager;
    }

    /**
     * Replaces the IOR in place, so every later call on this proxy uses the new one.
     */
    public void set_ior(IOR ior)
    {
        m_ior = ior;
    }

    public org.omg.CORBA.Object set_policy_override
    (
        org.omg.CORBA.Object self,
        Policy[] new_policies,
        SetOverrideType set_add
    )
    {
        return set_policy_overrides(self, new_policies, set_add);
    }

    /**
     * Leaves this proxy unchanged and returns a new reference. The binding manager merges the new
     * policies into this proxy's object policies according to set_add and works out which of them
     * are incompatible. A fresh IORProxy over the same IOR and manager then carries both sets.
     */
    public org.omg.CORBA.Object set_policy_overrides
    (
        org.omg.CORBA.Object self, 
        Policy[] new_policies,
        SetOverrideType set_add
    ) 
    {
        org.omg.CORBA.Object new_ref = null;
        
        FlyweightPolicySet policies = null;
        FlyweightPolicySet incompatible_policies = null;
        synchronized(mutex())
        {
            policies = m_binding_manager.combine_policies
            (
                m_object_policies, 
                new_policies, 
                set_add
            );

            incompatible_policies = 
                m_binding_manager.incompatible_policies(policies);
        }

        new_ref = new ObjectImpl(new IORProxy(m_ior,
                                              m_binding_manager,
                                              policies,
                                              incompatible_policies));

        return new_ref;
    }

    public String toString()
    {
        StringBuffer sb = new StringBuffer();

        sb.append("IORProxy[");
        sb.append("ior=");
        sb.append(m_ior);
        sb.append("]");

        return sb.toString();
    }

    /**
     * Forces a binding with a fresh tracker and passes the caller's holder to get_binding. An
     * INV_POLICY gives false, and any other exception propagates.
     */
    public boolean validate_connection
    (
        org.omg.CORBA.Object self,
        PolicyListHolder policy_list
    )
    {
        boolean result = true;

        try
        {
            ProxyBinding.get_binding(this,
                                     new InvocationTracker(),
                                     policy_list,
                                     false, 
                                     true);
        }
        catch(INV_POLICY ex)
        {
            result = false;
        }

        return result;
    }
    
    /**
     * Static, so one holder instance is shared by get_policy and request() across all proxies and
     * threads.
     */
    private static PolicyListHolder sm_policy_list_holder =
    new PolicyListHolder();
}

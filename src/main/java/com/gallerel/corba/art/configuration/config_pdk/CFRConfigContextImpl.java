/*
 * Adapts a CFR Namespace to the PDK ConfigContext interface. It forwards each naming operation to
 * the wrapped namespace, and in the bind, rebind, unbind, rename and subcontext operations it
 * turns a CFRException into a ConfigException through CFRExceptionMapper. Every context derived
 * from this one, whether by create_subcontext or by list_bindings wrapping nested namespaces,
 * shares the same root scope, which supplies the ORB for building Any values and the POA for
 * listener servants. register_listener bridges the two listener models: it activates a local
 * servant wrapping the PDK listener, hands its reference to the namespace, and wraps the resulting
 * CFR registration with the object id and POA.
 */
package com.gallerel.corba.art.configuration.config_pdk;

import com.gallerel.corba.IT_CFR.Binding;
import com.gallerel.corba.IT_CFR.CFRException;
import com.gallerel.corba.IT_CFR.ListenerHelper;
import com.gallerel.corba.IT_CFR.Namespace;
import com.gallerel.corba.IT_CFR.NamespaceHelper;
import com.gallerel.corba.IT_Config.Listener;
import com.gallerel.corba.IT_Config.ListenerRegistration;
import com.gallerel.corba.IT_Config.ListenerTargetRange;
import com.gallerel.corba.IT_Config.TargetNotFound;
import com.gallerel.corba.IT_Config.VariableListener;
import com.gallerel.corba.IT_ConfigPDK.ConfigBinding;
import com.gallerel.corba.IT_ConfigPDK.ConfigContext;
import com.gallerel.corba.IT_ConfigPDK.ConfigException;
import com.gallerel.corba.config_repository.domain_handler.ConfigRepExceptionMessages;

import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.NO_RESOURCES;
import org.omg.CORBA.TCKind;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.WrongPolicy;

// An implementation of ConfigContext interface
// that simply forwards calls to a Namespace

public class CFRConfigContextImpl extends LocalObject
    implements com.gallerel.corba.IT_ConfigPDK.ConfigContext  {
        
    private Namespace m_namespace = null;
    /**
     * Shared by all contexts created from this one; list_bindings needs its ORB and
     * register_listener its POA.
     */
    private CFRConfigScopeImpl m_root_scope = null;
    
    /**
     * Protected, so only this package or subclasses build contexts.
     */
    protected CFRConfigContextImpl(Namespace namespace, CFRConfigScopeImpl root_scope) {
        this.m_namespace = namespace;
        this.m_root_scope = root_scope;
    }

    public void bind(String[] local_name, Any value) throws 
            ConfigException {
        try {
            m_namespace.bind(local_name, value);
        } catch (CFRException cfr_ex) {
            throw CFRExceptionMapper.create_pdk_exception(cfr_ex);
        }
    }

    /**
     * Returns null rather than throwing when the namespace yields no subnamespace; otherwise the
     * new context shares this one's root scope.
     */
    public ConfigContext create_subcontext(String[] local_name) throws 
            ConfigException {       
        
        Namespace sub_namespace = null;
        
        try {
            sub_namespace = m_namespace.create_namespace(local_name);
        } catch (CFRException cfr_ex) {
            throw CFRExceptionMapper.create_pdk_exception(cfr_ex);
        }
        if (sub_namespace == null) {
            return null;
        }
        
        ConfigContext ctx = new CFRConfigContextImpl(sub_namespace, m_root_scope);
        return ctx;
    }

    public void destroy_subcontext(String[] local_name) throws 
            ConfigException {
        try {
            m_namespace.destroy_namespace(local_name);
        } catch (CFRException cfr_ex) {
            throw CFRExceptionMapper.create_pdk_exception(cfr_ex);
        }
    }

    /**
     * Returns null when the namespace does, and otherwise one ConfigBinding per CFR binding, in
     * the same order. A value whose type is a Namespace object reference is replaced by an Any
     * holding a new context over that namespace, so callers walk nested levels through
     * ConfigContext. Every other value is passed on unchanged.
     */
    public synchronized ConfigBinding[] list_bindings() {
        ConfigBinding[] pdk_bindings = null;
        
        Binding[] cfr_bindings = m_namespace.list_bindings();
        if (cfr_bindings != null) {
            pdk_bindings = new ConfigBinding[cfr_bindings.length];
            for (int i = 0; i < cfr_bindings.length; i++) {
                pdk_bindings[i] = new ConfigBinding();
                pdk_bindings[i].name = cfr_bindings[i].name;
                Any data = cfr_bindings[i].data;
                // The kind test comes first, so only object references are compared against the
                // Namespace type code.
                if (data.type().kind().value() == TCKind._tk_objref &&
                    (data.type().equal(NamespaceHelper.type()))) {
                        Namespace sub_namespace = 
                            NamespaceHelper.narrow(data.extract_Object());
                        CFRConfigContextImpl sub_ctx = 
                            new CFRConfigContextImpl(sub_namespace, m_root_scope);
                        // A fresh Any from the root scope's ORB is needed because the original Any
                        // holds the CFR namespace reference, not the wrapping context.
                        Any sub_any = m_root_scope.getORB().create_any();
                        sub_any.insert_Object(sub_ctx);
                        pdk_bindings[i].data = sub_any;
                } else {
                    pdk_bindings[i].data = data;
                }
                
            }
            return pdk_bindings;
        }
        return pdk_bindings;
        
    }
    
    public Any lookup(String[] local_name) {
        return m_namespace.lookup(local_name);
    }

    /**
     * Splits on ':' the same way ConfigurationImpl splits keys, so 'a:b' looks up [a, b] and empty
     * parts vanish; the Any comes straight from the namespace.
     */
    public Any lookup_by_string(String local_name) {
        StringTokenizer tokenizer = new StringTokenizer(local_name, ":");
        
        String[] names = new String[tokenizer.countTokens()];
    
        int x;
    
        for (x = 0; x < names.length; ++x) {
            try {
                names[x] = tokenizer.nextToken();
            }
            catch (NoSuchElementException ex) {
                // never happens
            }
        }
        
        return m_namespace.lookup(names);
    }

    public void rebind(String[] local_name, Any value) throws 
            ConfigException {
        try {
            m_namespace.rebind(local_name, value);
        } catch (CFRException cfr_ex) {
            throw CFRExceptionMapper.create_pdk_exception(cfr_ex);
        }
        
    }

    /**
     * caller must be a VariableListener, or the cast throws ClassCastException before anything is
     * registered; a missing POA on the root scope raises NO_RESOURCES.
     */
    public ListenerRegistration register_listener(String[] local_name,
        ListenerTargetRange range, Listener caller) throws TargetNotFound {
        
        // create a servant
        CFRListenerImpl pdk_serv_listener =
            new CFRListenerImpl((VariableListener) caller);
        POA poa = null;
        POA poa2 = null;
        byte[] oid;
        
        // get the POA from the root scope
        poa = m_root_scope.getPOA();
        if (poa == null) {
            // throw no resources as we couldn't create the POA
            throw new NO_RESOURCES(ConfigRepExceptionMessages.FAILED_TO_CREATE_POA);
        }

        // map the PDK range to the CFR range
        com.gallerel.corba.IT_CFR.ListenerTargetRange cfr_range = null;
        // Maps the PDK range by its value() number: 0 to OBJECT_ONLY, 1 to ONELEVEL and 2 to
        // SUBTREE. Any other value raises BAD_PARAM before the servant is activated.
        switch(range.value()) {
            case 0: {
                cfr_range = com.gallerel.corba.IT_CFR.ListenerTargetRange.OBJECT_ONLY;
                break;
            }
                
            case 1: {
                cfr_range = com.gallerel.corba.IT_CFR.ListenerTargetRange.ONELEVEL;
                break;
            }
   
            case 2: {
                cfr_range = com.gallerel.corba.IT_CFR.ListenerTargetRange.SUBTREE;
                break;
            }
                
            default: {
                throw new BAD_PARAM(ConfigRepExceptionMessages.INVALID_RANGE);
            }
        }

        // activate servant with the poa
        try {
            // Activation yields the object id, which create_reference_with_id turns into a CFR
            // Listener reference; the id and POA are kept in the returned registration alongside
            // the CFR one.
            oid = poa.activate_object(pdk_serv_listener);
            org.omg.CORBA.Object obj = poa.create_reference_with_id(oid, ListenerHelper.id());
            com.gallerel.corba.IT_CFR.Listener cfr_listener = ListenerHelper.narrow(obj);

            // forward the call to the CFR
            com.gallerel.corba.IT_CFR.ListenerRegistration cfr_reg = 
                m_namespace.register_listener(local_name, cfr_range, cfr_listener);

            // create the PDK listener registration from 
            // the cfr listener registration we got from the CFR
            CFRListenerRegistrationImpl pdk_reg = 
                new CFRListenerRegistrationImpl(cfr_reg, oid, poa);
             
            return pdk_reg;
        } catch (ServantAlreadyActive sre) {
            // throw no resources - servant couldn't be used for some reason
            throw 
                new NO_RESOURCES(ConfigRepExceptionMessages.FAILED_TO_ACTIVATE_SERVANT);
        } catch (WrongPolicy wp) {
            // throw no resources - servant couldn't be used for some reason
            throw 
                new NO_RESOURCES(ConfigRepExceptionMessages.FAILED_TO_ACTIVATE_SERVANT);
        } catch (CFRException nbe) {
            // A CFRException from the namespace registration is reported as TargetNotFound, which
            // ConfigurationImpl.register_listener swallows before trying the next scope.
            throw new TargetNotFound(); 
        }
    }

    public void rename(String[] old_local_name,
            String[] new_local_name) throws
                ConfigException {
        try {
            m_namespace.rename(old_local_name, new_local_name);
        } catch (CFRException cfr_ex) {
            throw CFRExceptionMapper.create_pdk_exception(cfr_ex);
        }
    }
    
    public String toString() {
        return "CFRConfigContextImpl";
    }
    
    public void unbind(String[] local_name) throws 
        ConfigException {
        try {
            m_namespace.unbind(local_name);
        } catch (CFRException cfr_ex) {
            throw CFRExceptionMapper.create_pdk_exception(cfr_ex);
        }
    }
}

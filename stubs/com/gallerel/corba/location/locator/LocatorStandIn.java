package com.gallerel.corba.location.locator;

import com.gallerel.corba.IT_Activation.ActivatorRegistryPOA;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorAlreadyRegistered;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.ActivatorNotRegistered;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.Entry;
import com.gallerel.corba.IT_Activation.ActivatorRegistryPackage.EntryHolder;
import com.gallerel.corba.IT_Activation.PROCESS_ACTIVATOR_REGISTRY;
import com.gallerel.corba.IT_Binding.BindingManager;
import com.gallerel.corba.IT_Binding.BindingManagerHelper;
import com.gallerel.corba.IT_IOR.IOREndpointHolder;
import com.gallerel.corba.IT_Location.LocatorHelper;
import com.gallerel.corba.IT_Location.LocatorPackage.InvalidName;
import com.gallerel.corba.IT_Location.LocatorPackage.InvalidNameHelper;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivator;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPOA;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointDynamicState;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointIdListHolder;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPOA;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryAlreadyExists;
import com.gallerel.corba.IT_POA_PersistentServer.EndpointRegistryPackage.EntryNotExist;
import com.gallerel.corba.IT_POA_PersistentServer.POA_ACTIVATOR_REGISTRY;
import com.gallerel.corba.IT_POA_PersistentServer.POA_REGISTRY;

import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHolder;
import org.omg.CORBA.OctetSeqHolder;
import org.omg.CORBA.TRANSIENT;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.ForwardRequest;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;
import org.omg.PortableServer.RequestProcessingPolicyValue;
import org.omg.PortableServer.Servant;
import org.omg.PortableServer.ServantLocator;
import org.omg.PortableServer.ServantLocatorPackage.CookieHolder;
import org.omg.PortableServer.ServantRetentionPolicyValue;

/**
 * STAND-IN for the locator daemon (initial reference IT_Locator), which is not part of this tree.
 * It serves, on this project's ORB and IDL skeletons, only what the activator (ActivatorService)
 * and the POA's IMRSubsystem call:
 * - Locator: domain_name and resolve_service for the three registries below;
 * - IT_Activation ActivatorRegistry: add, find, list, remove;
 * - IT_POA_PersistentServer EndpointRegistry: add, remove. Each registered endpoint gets a POA of
 *   this ORB whose references are handed back as the indirect endpoint; a request on one is
 *   forwarded to the object of the same id on the endpoint registered last;
 * - IT_POA_PersistentServer EndpointActivatorRegistry: add, remove.
 * Everything is kept in memory. Run it with
 *   java ... com.gallerel.corba.location.locator.LocatorStandIn [-domain_name name] [-ior_file file] [ORB args]
 * It prints the locator's IOR, or writes it to the file given.
 */
public class LocatorStandIn extends Servant implements InvokeHandler
{
    private ORB           m_orb;
    private POA           m_poa;
    private String        m_domain_name;
    private BindingManager m_binding_manager;
    private Map           m_services = new HashMap();

    private final ActivatorRegistryImpl         m_activator_registry = new ActivatorRegistryImpl();
    private final EndpointRegistryImpl          m_endpoint_registry  = new EndpointRegistryImpl();
    private final EndpointActivatorRegistryImpl m_endpoint_activator_registry = new EndpointActivatorRegistryImpl();

    /**
     * Activates the locator and its registries on the root POA of orb and returns the locator's
     * reference.
     */
    public static org.omg.CORBA.Object start(ORB orb, String domain_name) throws Exception
    {
        LocatorStandIn locator = new LocatorStandIn();
        locator.m_orb = orb;
        locator.m_domain_name = domain_name;
        locator.m_poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
        locator.m_binding_manager = BindingManagerHelper.narrow(orb.resolve_initial_references("IT_BindingManager"));
        locator.m_services.put(PROCESS_ACTIVATOR_REGISTRY.value, locator.m_poa.servant_to_reference(locator.m_activator_registry));
        locator.m_services.put(POA_REGISTRY.value, locator.m_poa.servant_to_reference(locator.m_endpoint_registry));
        locator.m_services.put(POA_ACTIVATOR_REGISTRY.value, locator.m_poa.servant_to_reference(locator.m_endpoint_activator_registry));
        org.omg.CORBA.Object ref = locator.m_poa.servant_to_reference(locator);
        locator.m_poa.the_POAManager().activate();
        return ref;
    }

    public static void main(String[] args) throws Exception
    {
        String domain_name = "default-domain";
        String ior_file = null;
        for (int i = 0; i + 1 < args.length; i++)
        {
            if (args[i].equals("-domain_name"))
                domain_name = args[i + 1];
            else if (args[i].equals("-ior_file"))
                ior_file = args[i + 1];
        }
        ORB orb = ORB.init(args, null);
        String ior = orb.object_to_string(start(orb, domain_name));
        if (ior_file == null)
        {
            System.out.println(ior);
        }
        else
        {
            FileWriter out = new FileWriter(ior_file);
            out.write(ior + "\n");
            out.close();
        }
        orb.run();
    }

    public String[] _all_interfaces(POA poa, byte[] oid)
    {
        return new String[] { LocatorHelper.id() };
    }

    /**
     * Locator skeleton for the two operations the callers use.
     */
    public OutputStream _invoke(String operation, InputStream in, ResponseHandler handler)
    {
        if (operation.equals("_get_domain_name"))
        {
            OutputStream out = handler.createReply();
            out.write_string(m_domain_name);
            return out;
        }
        if (operation.equals("resolve_service"))
        {
            String name = in.read_string();
            org.omg.CORBA.Object service = (org.omg.CORBA.Object)m_services.get(name);
            if (service == null)
            {
                OutputStream out = handler.createExceptionReply();
                InvalidNameHelper.write(out, new InvalidName(name));
                return out;
            }
            OutputStream out = handler.createReply();
            out.write_Object(service);
            return out;
        }
        throw new BAD_OPERATION(operation);
    }

    /**
     * Activators by name.
     */
    class ActivatorRegistryImpl extends ActivatorRegistryPOA
    {
        private Map m_entries = new LinkedHashMap();

        public synchronized void add(Entry info) throws ActivatorAlreadyRegistered
        {
            if (m_entries.containsKey(info.name))
                throw new ActivatorAlreadyRegistered(info.name);
            m_entries.put(info.name, info);
        }

        public synchronized boolean find(String name, EntryHolder info)
        {
            info.value = (Entry)m_entries.get(name);
            if (info.value != null)
                return true;
            info.value = new Entry(name, null);
            return false;
        }

        public synchronized Entry[] list()
        {
            return (Entry[])m_entries.values().toArray(new Entry[0]);
        }

        public synchronized void remove(String name) throws ActivatorNotRegistered
        {
            if (m_entries.remove(name) == null)
                throw new ActivatorNotRegistered(name);
        }
    }

    /**
     * One persistent POA endpoint: the POA of this ORB that stands for it, and the direct
     * reference of its current registration (null while it is not registered).
     */
    static class EndpointEntry
    {
        String               m_orb_name;
        byte[]               m_endpoint_id;
        POA                  m_poa;
        org.omg.CORBA.Object m_prototype;
        int                  m_incarnation;
    }

    class EndpointRegistryImpl extends EndpointRegistryPOA
    {
        private Map m_entries = new HashMap();

        public synchronized void add(String orb_name, byte[] endpoint_id, org.omg.CORBA.Object prototype_ior,
                EndpointDynamicState cntrl_ref, ObjectHolder activated_ior, IntHolder sync_scope)
            throws EntryAlreadyExists
        {
            String key = hex(endpoint_id);
            EndpointEntry entry = (EndpointEntry)m_entries.get(key);
            if (entry != null && entry.m_prototype != null)
                throw new EntryAlreadyExists(endpoint_id);
            if (entry == null)
            {
                entry = new EndpointEntry();
                entry.m_endpoint_id = endpoint_id;
                try
                {
                    entry.m_poa = m_poa.create_POA(key, m_poa.the_POAManager(), new org.omg.CORBA.Policy[] {
                        m_poa.create_request_processing_policy(RequestProcessingPolicyValue.USE_SERVANT_MANAGER),
                        m_poa.create_servant_retention_policy(ServantRetentionPolicyValue.NON_RETAIN) });
                    entry.m_poa.set_servant_manager(new Forwarder(entry));
                }
                catch (Exception ex)
                {
                    throw new org.omg.CORBA.INTERNAL(ex.toString());
                }
                m_entries.put(key, entry);
            }
            entry.m_orb_name = orb_name;
            entry.m_prototype = prototype_ior;
            entry.m_incarnation++;
            activated_ior.value = entry.m_poa.create_reference_with_id(endpoint_id, "");
            sync_scope.value = entry.m_incarnation;
        }

        public synchronized void remove(String orb_name, byte[] endpoint_id) throws EntryNotExist
        {
            EndpointEntry entry = (EndpointEntry)m_entries.get(hex(endpoint_id));
            if (entry == null || entry.m_prototype == null)
                throw new EntryNotExist(endpoint_id);
            entry.m_prototype = null;
        }

        /**
         * Ids of the endpoints of orb_name that are not registered now.
         */
        synchronized byte[][] inactive_endpoints(String orb_name)
        {
            ArrayList ids = new ArrayList();
            for (java.util.Iterator it = m_entries.values().iterator(); it.hasNext(); )
            {
                EndpointEntry entry = (EndpointEntry)it.next();
                if (entry.m_prototype == null && orb_name.equals(entry.m_orb_name))
                    ids.add(entry.m_endpoint_id);
            }
            return (byte[][])ids.toArray(new byte[0][]);
        }
    }

    /**
     * Forwards each request on an endpoint's POA to the object of the same id on the endpoint's
     * current registration.
     */
    class Forwarder extends LocalObject implements ServantLocator
    {
        private EndpointEntry m_entry;

        Forwarder(EndpointEntry entry)
        {
            m_entry = entry;
        }

        public Servant preinvoke(byte[] oid, POA adapter, String operation, CookieHolder cookie)
            throws ForwardRequest
        {
            org.omg.CORBA.Object prototype;
            synchronized (m_endpoint_registry)
            {
                prototype = m_entry.m_prototype;
            }
            if (prototype == null)
                throw new TRANSIENT();
            IOREndpointHolder endpoint = new IOREndpointHolder();
            m_binding_manager.get_ior(prototype).find_endpoint(endpoint, new OctetSeqHolder());
            OctetSeqHolder object_key = new OctetSeqHolder(new byte[0]);
            m_binding_manager.append_object_key_segment(object_key, oid);
            throw new ForwardRequest(m_binding_manager.get_proxy(endpoint.value.get_ior(object_key.value, "")));
        }

        public void postinvoke(byte[] oid, POA adapter, String operation, java.lang.Object cookie, Servant servant)
        {
        }
    }

    /**
     * Endpoint activators by ORB name.
     */
    class EndpointActivatorRegistryImpl extends EndpointActivatorRegistryPOA
    {
        private Map m_activators = new HashMap();

        public synchronized void add(String name, EndpointActivator activator, EndpointIdListHolder oids)
            throws com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExists
        {
            if (m_activators.containsKey(name))
                throw new com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryAlreadyExists(name);
            m_activators.put(name, activator);
            oids.value = m_endpoint_registry.inactive_endpoints(name);
        }

        public synchronized void remove(String name)
            throws com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExist
        {
            if (m_activators.remove(name) == null)
                throw new com.gallerel.corba.IT_POA_PersistentServer.EndpointActivatorRegistryPackage.EntryNotExist(name);
        }
    }

    private static String hex(byte[] bytes)
    {
        StringBuffer text = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++)
            text.append(Integer.toHexString((bytes[i] & 0xff) | 0x100).substring(1));
        return text.toString();
    }
}

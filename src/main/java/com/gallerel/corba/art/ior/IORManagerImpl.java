package com.gallerel.corba.art.ior;

import com.gallerel.common.flyweight.FlyweightFactory;
import com.gallerel.common.flyweight.FlyweightMap;
import com.gallerel.common.flyweight.StringFactory;
import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.CodeSetComponentFactory;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentFactory;
import com.gallerel.corba.IT_IOR.EndpointManager;
import com.gallerel.corba.IT_IOR.IOR;
import com.gallerel.corba.IT_IOR.IORManager;
import com.gallerel.corba.IT_IOR.JavaCodebaseComponentFactory;
import com.gallerel.corba.IT_IOR.MCProfileFactory;
import com.gallerel.corba.IT_IOR.ORBTypeComponentFactory;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.ProfileFactory;
import com.gallerel.corba.IT_IOR.Service;
import com.gallerel.corba.IT_Policy.EffectivePolicySet;
import com.gallerel.corba.art.CoreExceptionMessages;

import java.util.Hashtable;
import java.util.Vector;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.LocalObject;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;

/**
 * Creates and shares IORs and keeps the profile and component factories registered by tag.
 */
public class IORManagerImpl
    extends LocalObject
    implements IORManager, FlyweightFactory {
    /**
     * Table of registered profile factories.
     */
    private Hashtable m_profile_factory_table;

    /**
     * Table of registered component factories.
     */
    private Hashtable m_component_factory_table;

    /**
     * Flyweight table of IORs, keyed by IORKey.
     */
    private FlyweightMap m_ior_table;

    /**
     * A reusable key for m_ior_table lookups.
     */
    private IORKey m_ior_key;

    /**
     * only re-use String containing type_id's to reduce memory usage
     */
    private StringFactory m_type_id_factory;

    /**
     * A list of registered services
     */
    private Vector m_service_list;

    /**
     * This is the ORB associated with the IORManager.
     */
    private ORB m_orb;

    /**
     * This is the default, built in, profile factory. It is used
     * to support all profiles for which no profile factory has
     * been registered.
     */
    private ProfileFactory m_default_profile_factory;

    /**
     * This is the default, built in, component factory. It is used
     * to support all components for which no component factory has
     * been registered.
     */
    private ComponentFactory m_default_component_factory;

    /**
     * This component factory handles ORB type components.
     */
    private ORBTypeComponentFactory m_orb_type_component_factory;

    private CodeSetComponentFactory m_codeset_component_factory;

    private JavaCodebaseComponentFactory m_java_codebase_component_factory;

    /**
     * This profile factory is used to handle MC profiles.
     */
    private MCProfileFactory m_mc_profile_factory;

    /**
     * Hands out component surrogates by component tag.
     */
    private ComponentSurrogateFactory m_component_surrogate_factory;

    /**
     * Construct an IOR manager for a particular orb
     *
     * @param orb orb associated with this IOR manager.
     */
    public IORManagerImpl(ORB orb) {
        m_orb = orb;
        m_profile_factory_table   = new Hashtable();
        m_component_factory_table = new Hashtable();
        // The IOR table calls back into create() on a lookup miss.
        m_ior_table               = new FlyweightMap(this);
        // Single lookup key shared by every get_ior call, so get_ior has to stay synchronized.
        m_ior_key                 = new IORKey();
        m_type_id_factory         = new StringFactory();
        m_default_profile_factory   = new DefaultProfileFactoryImpl();
        m_default_component_factory = new DefaultComponentFactoryImpl();

        m_mc_profile_factory    = new MCProfileFactoryImpl(this);
        m_orb_type_component_factory = new ORBTypeComponentFactoryImpl(m_orb);
        m_codeset_component_factory = new CodeSetComponentFactoryImpl(m_orb);
        m_java_codebase_component_factory = new JavaCodebaseComponentFactoryImpl(m_orb);

        // Built-in factories: profile tag 1 (multiple components),
        // component tags 0 (ORB type), 1 (code sets) and 25 (Java codebase).
        register_profile_factory(   1,  m_mc_profile_factory);
        // Registering these tags here means a later call to register the same tags throws
        // BAD_PARAM unless they are unregistered first.
        register_component_factory( 0,  m_orb_type_component_factory);
        register_component_factory( 1,  m_codeset_component_factory);
        register_component_factory( 25, m_java_codebase_component_factory);

        m_component_surrogate_factory = new ComponentSurrogateFactory(this);

        m_service_list = new Vector();
    }

    /**
     * This is the implementation of the FlyweightFactory
     * interface, used by the flyweight table.
     */
    //
    // Overides com.gallerel.common.flyweight.FlyweightFactory.create
    //
    public Object create(Object key_tmp) {

        // Builds the IOR from the key's arrays directly, so the stored IOR shares the profile
        // array the caller passed to get_ior.
        IORKey key = (IORKey)key_tmp;

        // We always have to create a new one
        return new IORImpl( this,
                            key.type_id(),
                            key.profiles(),
                            key.proxy()
                            );
    }

    public EndpointManager create_endpoint_manager( EffectivePolicySet locality_policies ) {
        return new EndpointManagerImpl(this, locality_policies);
    }

    public ComponentFactory default_component_factory() {
        return m_default_component_factory;
    }

    public ProfileFactory default_profile_factory() {
        return m_default_profile_factory;
    }

    public Component demarshal_component(int tag, InStream stream) {
        return find_component_factory(tag).demarshal_component(tag, stream);
    }


    //
    // Demarshal an IOR from the input stream.
    //
    public IOR demarshal_ior(InStream in) {
        // 1: Extract the string type_id.
        String type_id = get_type_id(in);

        // 2: Read in the number of profiles
        int num_profiles = in.read_long();
        // A negative count is rejected before any profile is read.
        if (num_profiles < 0) {
            throw new MARSHAL("invalid number of profiles: " + num_profiles,
                              0,
                              CompletionStatus.COMPLETED_NO);
        }

        // An empty type_id with no profiles is a nil reference
        if ( type_id.length()>0 || num_profiles!=0 ) {
            // 3: Scan the sequence and unmarshal each profile.
            Vector profile_list = new Vector();
            for (int i = 0; i < num_profiles; i++) {
                // Pick up tag
                int tag = in.read_long();
                // Profile data is read straight after its tag; each factory must consume exactly
                // its own bytes or every later read is shifted.
                profile_list.addElement(demarshal_profile(tag, in));
            }
            Profile profiles[] = new Profile[profile_list.size()];
            profile_list.copyInto(profiles);

            // 4: Return an IOR based on the type_id and profiles
            return get_ior(type_id, profiles);
        } else {
            // Nil object reference
            return null;
        }
    }


    //
    // Demarshal the tagged_profile's tag and profile_data
    // from the input stream.
    //
    public Profile demarshal_profile(int tag, InStream in) {
        return find_profile_factory(tag).demarshal_profile(tag, in);
    }


    //
    // Find the component factory for a particular component tag.
    // Returns the default component factory if no custom component
    // factory has been registered.
    //
    public ComponentFactory find_component_factory(int tag) {
        synchronized (m_component_factory_table) {
            // Tags are keyed by their decimal string form, so register, find and unregister must
            // all use String.valueOf.
            Object value = m_component_factory_table.get(String.valueOf(tag));
            if (value != null) {
                return  (ComponentFactory)value;
            } else {
                return m_default_component_factory;
            }
        }
    }


    //
    // Find the profile factory for a particular profile tag.
    // Returns the default profile factory if no custom factory
    // is registered.
    //
    public ProfileFactory find_profile_factory(int tag) {
        synchronized (m_profile_factory_table) {
            Object value = m_profile_factory_table.get(String.valueOf(tag));
            if (value != null) {
                return (ProfileFactory) value;
            } else {
                return m_default_profile_factory;
            }
        }
    }

    public CodeSetComponentFactory get_codeset_component_factory( ) {
        return m_codeset_component_factory;
    }

    //
    // Get hold of a component surrogate for the required member component
    //
    public Component get_component_surrogate(int component_tag) {
        return m_component_surrogate_factory.get(component_tag);
    }

    //
    // Return the IOR for a set of given profiles,
    // and type_id.
    //
    public synchronized IOR get_ior(String type_id, Profile profiles[]) {

        // Canonicalise the type id first, because IORKey.equals compares type ids by identity.
        type_id = m_type_id_factory.get(type_id);

        // Overwrites the shared key, which is safe only under this method's lock.
        m_ior_key.set( type_id, profiles );

        return (IOR) m_ior_table.get(m_ior_key);
    }

    public MCProfileFactory get_mc_profile_factory() {
        return m_mc_profile_factory;
    }

    //
    // Return the ORB instance associated with the IORManager.
    //
    public org.omg.CORBA.ORB get_orb() {
        return m_orb;
    }

    public ORBTypeComponentFactory get_orb_type_component_factory( ) {
        return m_orb_type_component_factory;
    }

    public Vector get_service_list( ) {
        return m_service_list;
    }

    //
    // Pick up the string type_id. In order to avoid
    // replication of type_ids across IORs we share the
    // strings through the type id factory so that all IORs
    // with the same type_id will have the same String object.
    //
    private String get_type_id(InStream in) {
        String str = in.read_string();
        // Gives every IOR with the same type id the same String instance, which the identity
        // comparison in IORKey relies on.
        return m_type_id_factory.get(str);
    }

    //
    // Marshal an empty type_id, with a sequence size of 0.
    //
    public void marshal_nil(OutStream out) {
        // Empty type id plus a count of zero is the nil form that demarshal_ior turns back into
        // null.
        out.write_string("");
        out.write_long(0);
    }

    public void register_component_factory( int component_tag,
                                            ComponentFactory factory ) {
        // If a factory has been registered for a particular component tag,
        // it cannot be overridden.
        synchronized (m_component_factory_table) {
            // Registration never replaces an entry; unregister first in order to change it.
            if (m_component_factory_table.containsKey(String.valueOf(component_tag))) {
                throw new BAD_PARAM (CoreExceptionMessages.COMPONENT_FACTORY_ALREADY_REGISTERED_MSG + component_tag,
                                     1230242055,
                                     CompletionStatus.COMPLETED_NO);
            } else {
                m_component_factory_table.put(String.valueOf(component_tag), factory);
            }
        }
    }

    public void register_default_component_factory( int component_tag ) {
        register_component_factory( component_tag, m_default_component_factory );
    }

    public void register_default_profile_factory( int profile_tag ) {
        register_profile_factory( profile_tag, m_default_profile_factory );
    }

    public void register_profile_factory(int profile_tag, ProfileFactory factory) {
        // If a factory has been registered for a particular profile tag,
        // it cannot be overridden.
        synchronized (m_profile_factory_table) {
            if (m_profile_factory_table.containsKey(String.valueOf(profile_tag))) {
                throw new BAD_PARAM (CoreExceptionMessages.PROFILE_FACTORY_ALREADY_REGISTERED_MSG + profile_tag,
                                     1230242055,
                                     CompletionStatus.COMPLETED_NO);
            } else {
                m_profile_factory_table.put(String.valueOf(profile_tag), factory);
            }
        }
    }

    public void register_service( Service service) {
        if (service == null) {
            throw new BAD_PARAM( CoreExceptionMessages.SERVICE_IS_NULL,
                                 1230242058,
                                 CompletionStatus.COMPLETED_NO
                                 );
        }

        synchronized (m_service_list) {
            // Duplicate detection uses the service's equals method.
            if (m_service_list.contains(service)) {
                throw new BAD_PARAM( CoreExceptionMessages.SERVICE_ALREADY_REGISTERED_MSG,
                                     1230242059,
                                     CompletionStatus.COMPLETED_NO
                                     );
            }
            m_service_list.addElement(service);
        }
    }

    public void shutdown() {
    }

    public String toString() {
        return "IORManagerImpl";
    }

    public void unregister_component_factory( int component_tag ) {
        // Only a registered factory can be unregistered.
        synchronized (m_component_factory_table) {
            if (!m_component_factory_table.containsKey(String.valueOf(component_tag))) {
                throw new BAD_PARAM (CoreExceptionMessages.COMPONENT_FACTORY_NOT_FOUND_MSG + component_tag,
                                     1230242057,
                                     CompletionStatus.COMPLETED_NO);
            } else {
                m_component_factory_table.remove(String.valueOf(component_tag));
            }
        }
    }

    public void unregister_profile_factory( int profile_tag) {
        // Only a registered factory can be unregistered.
        synchronized (m_profile_factory_table) {
            if (!m_profile_factory_table.containsKey(String.valueOf(profile_tag))) {
                throw new BAD_PARAM (CoreExceptionMessages.PROFILE_FACTORY_NOT_FOUND_MSG +profile_tag,
                                     1230242056,
                                     CompletionStatus.COMPLETED_NO);
            } else {
                m_profile_factory_table.remove(String.valueOf(profile_tag));
            }
        }
    }

    public void unregister_service( Service service) {
        if (service == null) {
            throw new BAD_PARAM( CoreExceptionMessages.SERVICE_IS_NULL,
                                 1230242058,
                                 CompletionStatus.COMPLETED_NO
                                 );
        }

        synchronized (m_service_list) {
            if (!m_service_list.contains(service)) {
                throw new BAD_PARAM( CoreExceptionMessages.SERVICE_NOT_ALREADY_REGISTERED_MSG,
                                     1230242060,
                                     CompletionStatus.COMPLETED_NO
                                     );
            }
            m_service_list.removeElement(service);
        }
    }
}

/*
 * Declares a manager that registers and looks up services, component factories and profile
 * factories, the factories keyed by int id with a default for each kind, and that rebuilds
 * components, profiles and whole IORs from an InStream.
 */
package com.gallerel.corba.IT_IOR;

import com.gallerel.corba.IT_CORBA.InStream;
import com.gallerel.corba.IT_CORBA.OutStream;

public interface IORManager extends org.omg.CORBA.Object
{
    public void register_service(com.gallerel.corba.IT_IOR.Service service);

    public void unregister_service(com.gallerel.corba.IT_IOR.Service service);

    public void register_default_component_factory(int id);

    public void register_component_factory(
                                           int                                          id,
                                           com.gallerel.corba.IT_IOR.ComponentFactory factory);

    public void unregister_component_factory(int id);

    public com.gallerel.corba.IT_IOR.ComponentFactory find_component_factory(int id);

    public com.gallerel.corba.IT_IOR.ComponentFactory default_component_factory();

    public com.gallerel.corba.IT_IOR.Component get_component_surrogate(int id);

    public com.gallerel.corba.IT_IOR.Component demarshal_component(int     id,
                                                               InStream in);

    /**
     * Writes a nil reference, so no IOR object is needed to encode an empty reference.
     */
    public void marshal_nil(OutStream out);

    public void register_default_profile_factory(int id);

    public void register_profile_factory(
                                         int                                        id,
                                         com.gallerel.corba.IT_IOR.ProfileFactory factory);

    public void unregister_profile_factory(int id);

    public com.gallerel.corba.IT_IOR.ProfileFactory find_profile_factory(int id);

    public com.gallerel.corba.IT_IOR.ProfileFactory default_profile_factory();

    /**
     * Builds an EndpointManager from an effective policy set rather than from an id.
     */
    public com.gallerel.corba.IT_IOR.EndpointManager create_endpoint_manager(
                                                                         com.gallerel.corba.IT_Policy.EffectivePolicySet policies);

    public Profile demarshal_profile(int     id,
                                     InStream in);

    /**
     * Assembles an IOR from the same two parts that IOR exposes through type_id and profiles.
     */
    public IOR get_ior(
                       String                      type_id,
                       com.gallerel.corba.IT_IOR.Profile[] profiles);

    /**
     * Reads a whole IOR from an InStream, where IOR.marshal writes one to an OutStream.
     */
    public com.gallerel.corba.IT_IOR.IOR demarshal_ior(InStream in);

    public void shutdown();

}

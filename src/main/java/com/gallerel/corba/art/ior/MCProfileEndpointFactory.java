/*
 * Builds the flyweight map entry for a profile endpoint from the endpoint passed in as the lookup
 * source.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.common.flyweight.FlyweightFactory;

class MCProfileEndpointFactory
    implements FlyweightFactory
{
    // ---------------------------------------------------------------- //
    // ---------------------- PUBLIC ENTRY POINTS --------------------- //
    // ---------------------------------------------------------------- //

    // Overides com.gallerel.common.flyweight.FlyweightFactory.create
    public Object create(Object source)
    {
        // A new object is built from the source's factory, endpoint id and components, so the
        // stored entry is a separate instance from the lookup object.
        final MCProfileEndpointImpl mcp = (MCProfileEndpointImpl)source;
        return new MCProfileEndpointImpl(mcp.get_factory(), mcp.get_endpoint_id(), mcp.get_components());
    }
}

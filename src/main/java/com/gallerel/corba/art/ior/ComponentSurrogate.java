/*
 * Placeholder component that records a tag and a factory. tag returns the stored tag, while
 * marshal_octets and octets always throw NO_IMPLEMENT with COMPLETED_NO, so neither yields encoded
 * data.
 */
package com.gallerel.corba.art.ior;

import com.gallerel.corba.IT_CORBA.OutStream;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.ComponentFactory;
import com.gallerel.corba.art.CoreExceptionMessages;

import org.omg.CORBA.CompletionStatus;

public class ComponentSurrogate extends org.omg.CORBA.LocalObject implements Component
{
    private ComponentFactory m_factory;
    private int              m_tag;

    public ComponentSurrogate(ComponentFactory factory, int tag)
    {
        m_factory = factory;
        m_tag     = tag;
    }

    //
    // Component category methods.
    //
    public void marshal_octets(OutStream out)
    {
        // Callers that need the encoded form must use a component with real data instead of this
        // placeholder.
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.MARSHAL_OCTETS_NOT_IMPLEMENTED_MSG,
                                             1230242252,
                                             CompletionStatus.COMPLETED_NO);
    }

    public byte[] octets()
    {
        throw new org.omg.CORBA.NO_IMPLEMENT(CoreExceptionMessages.OCTETS_NOT_IMPLEMENTED_MSG,
                                             1230242251,
                                             CompletionStatus.COMPLETED_NO);
    }

    public int tag()
    {
        return m_tag;
    }

    public String toString()
    {
        return "ComponentSurrogate";
    }
}

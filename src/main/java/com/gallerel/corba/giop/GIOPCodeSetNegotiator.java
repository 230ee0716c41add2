/*
 * Decides which char and wchar code sets a GIOP connection uses, and when the code sets service
 * context is sent or read. When given a profile and with negotiation on, the constructor reads the
 * profile's code sets component, negotiates transmission code sets from it and builds a service
 * context to send; with no profile it waits to read that context from an incoming message. An
 * inner state machine tracks progress: the context is offered only while acknowledgement is
 * pending, and a reply or an interpreted context moves the state to COMPLETE. The encoding getters
 * answer according to the current state, and context handling applies only to GIOP 1.1 and later.
 */
package com.gallerel.corba.giop;

import com.gallerel.corba.IT_IOR.CodeSetComponent;
import com.gallerel.corba.IT_IOR.CodeSetComponentHelper;
import com.gallerel.corba.IT_IOR.Component;
import com.gallerel.corba.IT_IOR.Profile;
import com.gallerel.corba.IT_IOR.StandardProfile;
import com.gallerel.corba.IT_IOR.StandardProfileHelper;
import com.gallerel.corba.art.cdr.CodeSetUtility;
import com.gallerel.corba.art.cdr.InStreamImpl;

import org.omg.CONV_FRAME.CodeSetContext;
import org.omg.CONV_FRAME.CodeSetContextHelper;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.INV_OBJREF;
import org.omg.CORBA.MARSHAL;
import org.omg.IOP.ServiceContext;

class GIOPCodeSetNegotiator
{

    /**
     * The constructor picks the starting state; only ACKNOWLEDGEMENT_PENDING and
     * CODESET_CONTEXT_PENDING ever change, and both move only to COMPLETE.
     */
    interface NegotiationState
    {
        byte DISABLED                   = 0;
        byte NO_TAG_CODE_SETS_COMPONENT = 1;
        byte ACKNOWLEDGEMENT_PENDING    = 2;
        byte CODESET_CONTEXT_PENDING    = 3;
        byte COMPLETE                   = 4;
    }


    GIOPCodeSetNegotiator(
        GIOPPerORBState per_orb_state,
        Profile profile)
    {
        m_per_orb_state = per_orb_state;
        // With negotiation off or no profile, nothing is read from the profile and no service
        // context is built.
        if ( profile != null && m_per_orb_state.negotiate_transmission_codeset() )
        {
            StandardProfile std_prof = null;
            try
            {
                std_prof = StandardProfileHelper.narrow(profile);
            }
            catch (BAD_PARAM e) {}
            if ( std_prof != null )
            {
                byte[] octets = null;
                // The loop does not stop at the first match, so when several tag 1 components are
                // present the last one's octets are used.
                for (int i = 0; i < std_prof.components().length; i++)
                {
                    // tag 1 is the code sets component
                    if ( std_prof.components()[i].tag() == 1 )
                    {
                        octets = std_prof.components()[i].octets();
                    }
                }
                if ( octets != null )
                {
                    // The raw octets are decoded by the per-ORB component factory; if the result
                    // is not a CodeSetComponent, narrow's BAD_PARAM is swallowed and no context is
                    // built.
                    Component tag_codeset_component =
                        m_per_orb_state.codeset_component_factory().get_component(1, octets);
                    CodeSetComponent codeset_component = null;
                    try
                    {
                        codeset_component =
                            CodeSetComponentHelper.narrow(tag_codeset_component);
                    }
                    catch (BAD_PARAM e) {}
                    if ( codeset_component != null )
                    {
                        // The chosen char and wchar transmission code sets give both the cached
                        // canonical encodings and the service context offered while
                        // acknowledgement is pending.
                        int tcs_c = CodeSetUtility.negotiate_tcs_c(codeset_component.codesets());
                        int tcs_w = CodeSetUtility.negotiate_tcs_w(codeset_component.codesets());
                        CodeSetContext codeset_context = new CodeSetContext(tcs_c, tcs_w);
                        m_negotiated_char_canonical_encoding =
                            CodeSetUtility.get_char_canonical_encoding(codeset_context);
                        m_negotiated_wchar_canonical_encoding =
                            CodeSetUtility.get_wchar_canonical_encoding(codeset_context);
                        m_codeset_service_context = m_per_orb_state.codeset_service_context_factory().get_codeset_service_context(codeset_context);
                    }
                }
            }
        }
        // Starting state: a profile with a built context gives ACKNOWLEDGEMENT_PENDING, a profile
        // without one gives NO_TAG_CODE_SETS_COMPONENT, no profile gives CODESET_CONTEXT_PENDING,
        // and negotiation off gives DISABLED.
        m_finite_state_machine =
            new FiniteStateMachine(
                Boolean.valueOf(profile != null).booleanValue(),
                Boolean.valueOf(m_codeset_service_context != null).booleanValue()
            );
    }


    String char_canonical_encoding(BooleanHolder codesets_supported)
    {
        return m_finite_state_machine.char_canonical_encoding(codesets_supported);
    }


    /**
     * Returns the prepared context only for GIOP 1.1 or later while acknowledgement is pending;
     * GIOP 1.0 packs to 0x0100, below 0x0101, so null is returned and nothing is attached.
     */
    ServiceContext get_codeset_service_context(int giop_version_major_minor)
    {
        ServiceContext codeset_service_context = null;
        if (
            giop_version_major_minor >= MIN_GIOP_VERSION_ALLOWING_NEGOTIATION &&
            m_finite_state_machine.send_codeset_service_context(giop_version_major_minor) &&
            m_codeset_service_context != null
        )
        {
            codeset_service_context = m_codeset_service_context;
        }
        return codeset_service_context;
    }


    void interpret_codeset_service_context(ServiceContext[] service_context, int giop_version_major_minor)
    {
        // Only an object still in CODESET_CONTEXT_PENDING, on GIOP 1.1 or later, reads incoming
        // contexts.
        if (
            giop_version_major_minor >= MIN_GIOP_VERSION_ALLOWING_NEGOTIATION &&
            m_finite_state_machine.interpret_codeset_service_context()
        )
        {
            // Only contexts with id 1 are decoded; every other service context is passed over.
            for ( int i = 0; i < service_context.length; i++)
            {
                // context id 1 is the code sets service context
                if ( service_context[i].context_id == 1 )
                {
                    InStreamImpl in_stream =
                        new InStreamImpl(m_per_orb_state.orb(), service_context[i].context_data);

                    CodeSetContext codeset_context = CodeSetContextHelper.read(in_stream);
                    m_negotiated_char_canonical_encoding =
                        CodeSetUtility.get_char_canonical_encoding(codeset_context);
                    m_negotiated_wchar_canonical_encoding =
                        CodeSetUtility.get_wchar_canonical_encoding(codeset_context);
                    // Bytes left after the CodeSetContext make the context malformed; the throw
                    // comes before negotiation_done, so the state stays pending.
                    if ( ! in_stream.empty() )
                    {
                        throw
                            new MARSHAL(
                                GIOPExceptionMessages.INVALID_IOP_CODESETS_SERVICE_CONTEXT_MSG,
                                1230242326,
                                CompletionStatus.COMPLETED_NO
                            );
                    }
                    // After a full decode the state moves from CODESET_CONTEXT_PENDING to
                    // COMPLETE, which stops later messages from being interpreted.
                    in_stream.finished();
                    m_finite_state_machine.negotiation_done();
                }
            }
        }
    }


    final Object mutex()
    {
        return this;
    }


    /**
     * A reply at GIOP 1.1 or later counts as acknowledgement and ends the wait; replies at 1.0
     * leave the state unchanged.
     */
    void reply_received(int giop_version_major_minor)
    {
        if ( giop_version_major_minor >= MIN_GIOP_VERSION_ALLOWING_NEGOTIATION )
        {
            m_finite_state_machine.negotiation_acknowledged();
        }
    }


    /**
     * The state prints as its byte code, e.g. state=2 while acknowledgement is pending.
     */
    public String toString()
    {
        return
            new StringBuffer("GIOPCodeSetNegotiator[state=")
                .append(m_finite_state_machine.negotiation_state())
                .append("]")
                .toString();
    }


    String wchar_canonical_encoding(BooleanHolder codesets_supported)
    {
        return m_finite_state_machine.wchar_canonical_encoding(codesets_supported);
    }


    /**
     * Maps each negotiation state to the encoding answers and context actions allowed in it.
     */
    private final class FiniteStateMachine
    {
        FiniteStateMachine(
            boolean has_tag_codesets_profile,
            boolean has_codeset_service_context)
        {
            m_negotiation_state = (per_orb_state().negotiate_transmission_codeset())
                ? ( (has_tag_codesets_profile)
                        ? (has_codeset_service_context)
                            ? NegotiationState.ACKNOWLEDGEMENT_PENDING
                            : NegotiationState.NO_TAG_CODE_SETS_COMPONENT
                        : NegotiationState.CODESET_CONTEXT_PENDING )
                : NegotiationState.DISABLED;
        }


        /**
         * DISABLED and NO_TAG_CODE_SETS_COMPONENT return null with support true;
         * CODESET_CONTEXT_PENDING returns null with support false, because no code set has been
         * agreed yet.
         */
        final String char_canonical_encoding(BooleanHolder codesets_supported)
        {
            String canonical_encoding = null;
            switch ( m_negotiation_state )
            {
            case NegotiationState.DISABLED:
                codesets_supported.value = true;
                break;
            case NegotiationState.NO_TAG_CODE_SETS_COMPONENT:
                codesets_supported.value = true;
                break;
            case NegotiationState.ACKNOWLEDGEMENT_PENDING:
                canonical_encoding = negotiated_char_canonical_encoding();
                codesets_supported.value = true;
                break;
            case NegotiationState.CODESET_CONTEXT_PENDING:
                codesets_supported.value = false;
                break;
            case NegotiationState.COMPLETE:
                canonical_encoding = negotiated_char_canonical_encoding();
                codesets_supported.value = true;
                break;
            }
            return canonical_encoding;
        }


        final boolean interpret_codeset_service_context()
        {
            return m_negotiation_state == NegotiationState.CODESET_CONTEXT_PENDING;
        }


        private final Object mutex()
        {
            return GIOPCodeSetNegotiator.this.mutex();
        }


        private final String negotiated_char_canonical_encoding()
        {
            return GIOPCodeSetNegotiator.this.m_negotiated_char_canonical_encoding;
        }


        private final String negotiated_wchar_canonical_encoding()
        {
            return GIOPCodeSetNegotiator.this.m_negotiated_wchar_canonical_encoding;
        }


        final void negotiation_acknowledged()
        {
            if ( m_negotiation_state == NegotiationState.ACKNOWLEDGEMENT_PENDING )
            {
                m_negotiation_state = NegotiationState.COMPLETE;
            }
        }


        final void negotiation_done()
        {
            if ( m_negotiation_state == NegotiationState.CODESET_CONTEXT_PENDING )
            {
                m_negotiation_state = NegotiationState.COMPLETE;
            }
        }


        final byte negotiation_state()
        {
            return m_negotiation_state;
        }


        private final GIOPPerORBState per_orb_state()
        {
            return GIOPCodeSetNegotiator.this.m_per_orb_state;
        }


        /**
         * Only ACKNOWLEDGEMENT_PENDING allows sending; every other state falls through and leaves
         * send false.
         */
        final boolean send_codeset_service_context(int giop_version_major_minor)
        {
            boolean send = false;
            switch ( m_negotiation_state )
            {
            case NegotiationState.ACKNOWLEDGEMENT_PENDING:
                send = true;
                break;
            case NegotiationState.CODESET_CONTEXT_PENDING:
            case NegotiationState.COMPLETE:
            case NegotiationState.NO_TAG_CODE_SETS_COMPONENT:
                // do nothing
            case NegotiationState.DISABLED:
                // do nothing
            }
            return send;
        }


        /**
         * Unlike the char form, the two states without an agreed code set throw:
         * NO_TAG_CODE_SETS_COMPONENT raises INV_OBJREF and CODESET_CONTEXT_PENDING raises
         * BAD_PARAM, while DISABLED returns null with support true.
         */
        final String wchar_canonical_encoding(BooleanHolder codesets_supported)
        {
            String canonical_encoding = null;
            switch ( m_negotiation_state )
            {
            case NegotiationState.DISABLED:
                canonical_encoding = null;
                codesets_supported.value = true;
                break;
            case NegotiationState.NO_TAG_CODE_SETS_COMPONENT:
                throw new INV_OBJREF(
                              GIOPExceptionMessages.NO_IOP_TAG_CODE_SETS_IN_PROFILE_MSG,
                              1230242305,
                              CompletionStatus.COMPLETED_NO
                          );
            case NegotiationState.ACKNOWLEDGEMENT_PENDING:
                canonical_encoding = negotiated_wchar_canonical_encoding();
                codesets_supported.value = true;
                break;
            case NegotiationState.CODESET_CONTEXT_PENDING:
                throw new BAD_PARAM(
                              GIOPExceptionMessages.NO_IOP_CODESETS_IN_SERVICE_CONTEXT_MSG,
                              1230242313,
                              CompletionStatus.COMPLETED_NO
                          );
            case NegotiationState.COMPLETE:
                canonical_encoding = negotiated_wchar_canonical_encoding();
                codesets_supported.value = true;
                break;
            }
            return canonical_encoding;
        }


        private byte m_negotiation_state;

    } // FiniteStateMachine


    private GIOPPerORBState m_per_orb_state;
    /**
     * Built in the constructor; stays null when negotiation is off, the profile has no usable code
     * sets component or no profile was given, and then get_codeset_service_context never returns
     * it.
     */
    private ServiceContext m_codeset_service_context;
    /**
     * Set from the profile at construction or from an interpreted incoming context; null until one
     * of those happens.
     */
    private String m_negotiated_char_canonical_encoding;
    private String m_negotiated_wchar_canonical_encoding;
    private FiniteStateMachine m_finite_state_machine;


    /**
     * GIOP 1.1 packed as major<<8|minor; messages below this version carry no code set negotiation
     * here.
     */
    private static final int MIN_GIOP_VERSION_ALLOWING_NEGOTIATION = 0x0101;


}; // GIOPCodeSetNegotiator

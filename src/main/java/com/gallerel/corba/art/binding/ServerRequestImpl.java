/*
 * Implements the DSI ServerRequest as a state machine held in m_state, storing arguments, result
 * and exception in a ServerRequestData and calling a ServerRequestCallback to read inputs and
 * write outputs. A servant calls arguments(), may call ctx(), then set_result() or
 * set_exception(). it_respond() or it_complete() then sends the reply and moves to RESPONSE_SENT.
 * Which family of states is used depends on whether the request data already held an argument list
 * and whether it_setup() ran first. Calls made in a state that does not allow them raise
 * BAD_INV_ORDER.
 */
package com.gallerel.corba.art.binding;

import com.gallerel.corba.IT_Binding.ServerRequestCallback;
import com.gallerel.corba.IT_Binding.ServerRequestData;
import com.gallerel.corba.art.streamables.SystemExceptionStreamable;

import org.omg.CORBA.Any;
import org.omg.CORBA.AnyHolder;
import org.omg.CORBA.BAD_INV_ORDER;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.CompletionStatus;
import org.omg.CORBA.Context;
import org.omg.CORBA.INTERNAL;
import org.omg.CORBA.NVList;
import org.omg.CORBA.OBJ_ADAPTER;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ServerRequest;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCodePackage.BadKind;

/**
 * Support the Dynamic Skeleton Interface IDL interface
 * <code>ServerRequest</code>.
 */
public class ServerRequestImpl extends ServerRequest
{
    /**
     * Plain states are used when the request data had no arguments and arguments() supplied them.
     * COLOC states are used when the data already carried arguments. FAST states follow
     * it_setup(). Each family moves from arguments read to context read to result set.
     */
    private static final short START                     = 1;
    private static final short ARGUMENTS_READ            = 2;
    private static final short CONTEXT_READ              = 3;
    private static final short RESULT_SET                = 4;
    private static final short EXCEPTION_SET             = 5;
    private static final short RESPONSE_SENT             = 6;
    private static final short COLOC_ARGUMENTS_READ      = 7;
    private static final short COLOC_CONTEXT_READ        = 8;
    private static final short COLOC_RESULT_SET          = 9;
    private static final short FAST_SETUP                = 10;
    private static final short FAST_ARGUMENTS_READ       = 11;
    private static final short FAST_CONTEXT_READ         = 12;
    private static final short FAST_RESULT_SET           = 13;
    private static final short FAST_COLOC_ARGUMENTS_READ = 14;
    private static final short FAST_COLOC_CONTEXT_READ   = 15;
    private static final short FAST_COLOC_RESULT_SET     = 16;

    /**
     * Receives the adopted arguments, result, exception and success flag, and supplies the
     * operation name, client context and ORB.
     */
    private ServerRequestData     m_data;
    private ServerRequestCallback m_callback;
    private NVList                m_adopted_arguments;
    private Any                   m_result_copy;
    private Any                   m_exception_copy;
    /**
     * Starts at START. Ends at RESPONSE_SENT, after which only it_complete() is accepted, and it
     * does nothing.
     */
    private short                 m_state;

    /**
     * A shared Any typed tk_void. it_respond() reports it as the result when the servant set none.
     */
    private static Any VOID_ANY = ORB.init().create_any();
    static
    {
        VOID_ANY.type(ORB.init().get_primitive_tc(TCKind.tk_void));
    }

    public ServerRequestImpl(ServerRequestData data,
                             ServerRequestCallback callback)
    {
        m_data  = data;
        m_callback = callback;
        m_state = START;
    }

    /**
     * The first call must come from START or FAST_SETUP. A second call finds a later state and
     * throws. read_inputs() runs only after the state has been updated.
     */
    public void arguments(NVList adopted_arguments)
    {
        switch (m_state)
        {
            case START:
            {
                //
                // For read_inputs() request might already have arguments.
                // Else save them and direct responses via it_respond().
                //
                NVList    arguments = m_data.arguments();
                // A null list means nothing was preset, so the servant's list is adopted.
                // Otherwise the existing list is kept and the servant's list is ignored.
                if (arguments == null)
                {
                    m_data.arguments(adopted_arguments);
                    m_adopted_arguments = adopted_arguments;
                    m_state = ARGUMENTS_READ;
                }
                else
                {
                    m_state = COLOC_ARGUMENTS_READ;
                    //
                    // A MARSHAL exception would normally be returned when
                    // the client's NVList is not compatible with the TypeCode
                    // being used to create this ServerRequest.  As we give
                    // ServerRequest the server side TypeCode we may want to
                    // compare the two TypeCodes here and raise a MARSHAL if
                    // they're not exactly 'equal()'.
                    //
                }
                break;
            }

            case FAST_SETUP:
            {
                m_data.arguments(adopted_arguments);
                m_state = FAST_ARGUMENTS_READ;
                break;
            }

            default:
            {
                throw new BAD_INV_ORDER(1230242075,
                                        CompletionStatus.COMPLETED_NO);
            }
        }

        m_callback.read_inputs();
    }

    /**
     * Allowed only directly after arguments(). A second ctx() call, or a call after a result,
     * throws BAD_INV_ORDER.
     */
    public Context ctx()
    {
        switch (m_state)
        {
            case ARGUMENTS_READ:
            {
                m_state = CONTEXT_READ;
                break;
            }

            case COLOC_ARGUMENTS_READ:
            {
                m_state = COLOC_CONTEXT_READ;
                break;
            }

            case FAST_ARGUMENTS_READ:
            {
                m_state = FAST_CONTEXT_READ;
                break;
            }

            case FAST_COLOC_ARGUMENTS_READ:
            {
                m_state = FAST_COLOC_CONTEXT_READ;
                break;
            }

            default:
            {
                throw new BAD_INV_ORDER(1230242075,
                                        CompletionStatus.COMPLETED_NO);
            }
        }

        return m_data.client_context();
    }

    /**
     * Finishes the request whatever its progress. If the servant never reached a plain or
     * colocated arguments state and set no exception, an OBJ_ADAPTER system exception is recorded
     * first.
     */
    protected void it_complete()
    {
        switch (m_state)
        {
            case FAST_SETUP:
            case START:
            case FAST_ARGUMENTS_READ:
            case FAST_CONTEXT_READ:
            case FAST_RESULT_SET:
            {
                Any any = ORB.init().create_any();
                any.insert_Streamable(new SystemExceptionStreamable(
                                            new OBJ_ADAPTER()));
                // set_exception() moves the state to EXCEPTION_SET. As a result, the fall-through
                // into it_respond() only writes the outputs and does not throw.
                set_exception(any);
            }    // FALLS THROUGH!

            default:
            {
                it_respond();
                break;
            }

            case RESPONSE_SENT:
            {
                // no-op
                break;
            }
        }
    }

    protected ORB it_orb()
    {
        return m_data.orb();
    }

    /**
     * Throws for START, FAST_SETUP, RESPONSE_SENT and any other state not listed, so a response
     * can be sent only once. m_state becomes RESPONSE_SENT only when no exception is thrown.
     */
    public void it_respond()
    {
        switch (m_state)
        {
            default:
            {
                throw new BAD_INV_ORDER(1230242075,
                                        CompletionStatus.COMPLETED_NO);
            }

            case ARGUMENTS_READ:
            case CONTEXT_READ:
            case FAST_ARGUMENTS_READ:
            case FAST_CONTEXT_READ:
            {
                // No set_result before this point so want to return void
                // result.
                m_data.result(VOID_ANY);
                m_data.set_success();
                m_callback.write_outputs();
                break;
            }

            case COLOC_ARGUMENTS_READ:
            case COLOC_CONTEXT_READ:
            case FAST_COLOC_ARGUMENTS_READ:
            case FAST_COLOC_CONTEXT_READ:
            {
                // With colocated arguments, a result can be reported only when the preset result
                // is void. For example, a preset long result is answered with OBJ_ADAPTER.
                if (m_data.result().type().kind() == TCKind.tk_void)
                {
                    // In this case the m_data ServerRequest adopts the caller's
                    // args NVList.
                    m_data.set_success();
                }
                else
                {
                    //
                    // A coloc'ed dispatch has taken place and the usages of
                    // arguments() and set_result() do not match.
                    //
                    Any any = ORB.init().create_any();
                    any.insert_Streamable(new SystemExceptionStreamable(
                                               new OBJ_ADAPTER()));
                    // This sets EXCEPTION_SET briefly. The state is overwritten with RESPONSE_SENT
                    // below.
                    set_exception(any);
                }

                m_callback.write_outputs();
                break;
            }

            // Results set by the servant are reported as success here.
            case COLOC_RESULT_SET:
            case FAST_RESULT_SET:
            case FAST_COLOC_RESULT_SET:
            case RESULT_SET:
            {
                m_data.set_success();
                m_callback.write_outputs();
                break;
            }

            // set_exception() already stored the exception in m_data, so only the write is needed.
            case EXCEPTION_SET:
            {
                m_callback.write_outputs();
                break;
            }
        }

        m_state = RESPONSE_SENT;
    }

    /**
     * Returns false and enters FAST_SETUP when the request data has no arguments. The caller is
     * then expected to call arguments(). Otherwise the preset result is handed back, inputs are
     * read at once, and true is returned.
     */
    protected boolean it_setup(NVList  arguments,
                               AnyHolder result)
    {
        if (m_state != START)
        {
            throw new BAD_INV_ORDER(1230242075,
                                    CompletionStatus.COMPLETED_NO);
        }

        NVList  my_arguments = m_data.arguments();
        Any    my_result    = m_data.result();

        if (my_arguments == null)
        {
            m_state = FAST_SETUP;
            return false;
        }

        // Normal coloc transfer because common arguments already set.
        arguments       = my_arguments; // share
        // The caller receives the request's own result Any through the holder, not a copy.
        result.value    = my_result;

        m_callback.read_inputs();
        m_state         = FAST_COLOC_ARGUMENTS_READ;
        return true;
    }

    public String operation()
    {
        return m_data.operation();
    }

    /**
     * Accepted in every state except RESPONSE_SENT. A later call therefore replaces an earlier
     * result or exception.
     */
    public void set_exception(Any exception_copy)
    {
        if (m_state == RESPONSE_SENT)
        {
            throw new BAD_INV_ORDER(1230242075,
                                    CompletionStatus.COMPLETED_NO);
        }

        // Only an Any whose TypeCode kind is tk_except is allowed. For example, an Any holding a
        // long raises BAD_PARAM.
        if (exception_copy.type().kind() != TCKind.tk_except)
        {
            // Check that copy is an exception first
            throw new BAD_PARAM(1230242080,
                                CompletionStatus.COMPLETED_NO);
        }

        boolean is_system_exception = false;
        // A repository id starting with the standard CORBA prefix marks a system exception. If
        // id() raises BadKind, the flag stays false.
        try
        {
            // Check if it's a system exception
            is_system_exception =
                exception_copy.type().id().startsWith("IDL:omg.org/CORBA/");
        }
        catch (BadKind e)
        {
        }

        m_exception_copy = exception_copy;
        m_data.set_exception(m_exception_copy, is_system_exception);
        m_state = EXCEPTION_SET;
    }

    /**
     * Accepted only once, after arguments() and optionally ctx(). A second call, or a call after
     * set_exception(), finds a state outside these cases and throws BAD_INV_ORDER.
     */
    public void set_result(Any result_copy)
    {
        switch (m_state)
        {
            default:
            {
                throw new BAD_INV_ORDER(1230242075,
                                        CompletionStatus.COMPLETED_NO);
            }

            case ARGUMENTS_READ:
            case CONTEXT_READ:
            {
                m_result_copy = result_copy;
                m_data.result(m_result_copy);
                m_state = RESULT_SET;
                break;
            }

            // The result cannot be placed here because the arguments are already owned by the
            // request data.
            case COLOC_ARGUMENTS_READ:
            case COLOC_CONTEXT_READ:
            {
                // DSI ServerImpl doesn't call read_inputs() before set_result() so the arguments
                // will not be accessible here.  This exception indicates that our DSI ServerImpl
                // make wrong assumptions as to how this ServerRequest will be used.
                throw new INTERNAL();
            }

            // Unlike the plain path, the result is passed straight to m_data without being kept in
            // m_result_copy.
            case FAST_ARGUMENTS_READ:
            case FAST_CONTEXT_READ:
            {
                m_data.result(result_copy);
                m_state = FAST_RESULT_SET;
                break;
            }
        }
    }

    public String toString()
    {
        return "ServerRequestImpl";
    }
}

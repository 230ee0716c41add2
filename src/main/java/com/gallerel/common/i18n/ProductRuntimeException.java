package com.gallerel.common.i18n;

import java.io.Serializable;
import java.util.MissingResourceException;

/**
  * <B>Description:</B> Exception class that wraps internationalised exception message.
 */

public class ProductRuntimeException extends RuntimeException 
    implements Serializable {

    /**
     * This may be null. In that case both texts are set to a fixed placeholder.
     */
    protected MessageDef msgdef;

    /**
     * English message.
     */
    protected String msg;

    /**
     * Local message (eg., in French)
     */
    protected String localMsg;

    /**
     * The detail exception.
     */
    protected Throwable detail;

   /**
    * Creates an exception which takes MessageDef and
    * Objects to populate the message.
    * @param    msgdef Message to be associated with exception
    */
    public ProductRuntimeException(MessageDef msgdef) {
        // Every constructor except the copy constructor formats both texts through setMessages
        // when the exception is built.
        setMessages(msgdef, new Object[0]);
    }

  /**
    * Creates an exception which takes MessageDef and
    * Objects to populate the message.
    * @param    msgdef Message to be associated with exception
    * @param    param1 First parameter in message
    */
   public ProductRuntimeException(MessageDef msgdef,  Object param1) {
        setMessages(msgdef, new Object[] {param1});
   }

  /**
    * Creates an exception which takes MessageDef and
    * Objects to populate the message.
    * @param    msgdef Message to be associated with exception
    * @param    param1 First parameter in message
    * @param    param2 Second parameter in message
    */
   public ProductRuntimeException(MessageDef msgdef,  Object param1, Object param2) {
        setMessages(msgdef, new Object[] {param1, param2});
   }

  /**
    * Creates an exception which takes MessageDef and
    * Objects to populate the message.
    * @param    msgdef Message to be associated with exception
    * @param    param1 First parameter in message
    * @param    param2 Second parameter in message
    */
   public ProductRuntimeException(MessageDef msgdef,  Object param1, Object param2, Throwable detail) {
        // detail is stored before setMessages runs, so both are set when construction ends.
        this.detail = detail;
        setMessages(msgdef, new Object[] {param1, param2});
   }

  /**
    * Creates an exception which takes MessageDef and
    * Objects to populate the message.
    * @param    msgdef Message to be associated with exception
    * @param    param1 First parameter in message
    */
   public ProductRuntimeException(MessageDef msgdef,  Object param1, Throwable detail) {
        this.detail = detail;
        setMessages(msgdef, new Object[] {param1});
   }

  /**
    * Creates an exception which takes MessageDef and
    * Objects to populate the message.
    * @param    msgdef Message to be associated with exception
    * @param    detail Detail error to be contained in this message
    */
    public ProductRuntimeException(MessageDef msgdef,  Throwable detail) {
        this.detail = detail;
        setMessages(msgdef, new Object[0]);
    }
    
    /**
    * Creates an exception which takes MessageDef and
    * an array of objects to populate the message.
    * @param    msgdef Message to be associated with exception
    * @param    params Parameters to populate message
    */
   public ProductRuntimeException(MessageDef msgdef,  Object[] params) {
        setMessages(msgdef, params);
   }

    /**
    * Creates an exception which takes MessageDef and
    * an array of objects to populate the message.
    * @param    msgdef Message to be associated with exception
    * @param    params Parameters to populate message
    * @param        detail  The detail exception.
    */
   public ProductRuntimeException(MessageDef msgdef,  Object[] params,
                                   Throwable detail) {
        this.detail = detail;
        setMessages(msgdef, params);
   }

  /**
    * Creates an exception which takes a ProductException 
    * and uses it to populate
    * <code>this</code> exception.
    * @param    exception Wrapper to be populated upon construction.
    */
   public ProductRuntimeException(ProductException exception) {
        // The checked exception's already-formatted texts are copied rather than looked up again.
        this.msgdef = exception.getMessageDef();
        this.msg = exception.getMessage();
        this.localMsg = exception.getLocalizedMessage();
        this.detail = exception.getDetail();
   }

   public boolean containsMessage (MessageDef msgdef_) {
       // The exception's own definition is compared by identity. The detail chain is followed only
       // through checked ProductException instances, so any other detail type ends the search.
       if (this.msgdef == msgdef_) 
           return true;
        Throwable throwable = detail;
        while (throwable instanceof ProductException) {
            if (((ProductException)throwable).msgdef.equals (msgdef_))
                return true;
            throwable = ((ProductException)throwable).getDetail();
        }
        return false;
   }
    
  /**
    * Returns a reference to the detail <code>Throwable</code>
    *
    * @return    Detailed <code>Throwable</code> that
    *            caused this exception,
    *            or <code>null</code> if no detailed
    *            <code>Throwable</code> exists.
    */
    public Throwable getDetail() {
        return detail;
    }
    
    /**
     * Returns error code for exception in form of method name and number.
     * @returns string of method name and error number
      */
    public String getErrCode() {
        return String.valueOf(msgdef);
    }
    
    /** 
     * Returns internationalised message.
     * @returns string of message
      */
    public String getLocalizedMessage() {
        // If there is no local text, the English text is returned.
        return localMsg != null ? localMsg : msg;
    }
    
    /** 
     * Returns English message.
     * @returns string of message
     */
    public String getMessage() {
        return msg;
    }
    
    /** 
     * Returns message definition for the exception.
     * @returns Associated message definition
     */
    public MessageDef getMessageDef() {
        return msgdef;
    }
    
    /**
     * Associates message with exception.
     * @param msgdef Message definition for exception
     * @param params Parameters to populate message
     */
    protected void setMessages(MessageDef msgdef, Object[] params) {
        this.msgdef = msgdef;
        if (msgdef != null) {
            // English message
            try {
                msg = msgdef.getEnglishMessage(params);                
                // params must be non-null here. A count mismatch adds this line on top of the mark
                // that expandArgs already appended.
                if (msgdef.getNumParams() != params.length)
                    msg = msg + "\n(Wrong number of arguments passed)";
            } catch (MissingResourceException mre) {
                msg = "(Text of error message not found)";
            }
            // Local message
            try {
                localMsg = msgdef.getLocalMessage(params);
                if (msgdef.getNumParams() != params.length)
                    localMsg = localMsg + "\n(Wrong number of arguments passed)";
            } catch (MissingResourceException mre) {
                // If the local lookup fails, the English text is reused, which may itself be the
                // not-found text.
                localMsg = msg;
            }
        
        } else {
            msg = "(No MessageDef associated with error)";
            localMsg = "(No MessageDef associated with error)";
        }
    }
    
    /**
     * Format exception for readable message.
     * @returns String showing method and error with 
     *  formatted message wrapped round it, with any detail
     *  exception tacked on the end.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // The output is the local text followed by the code, for example "text [IT_Foo:42]", then
        // the detail on the next line.
        sb.append(localMsg).append(" [").append(getErrCode())
        .append("]\n");
        if (detail != null) {
            sb.append("  ").append(detail);
        }
        return sb.toString();
    }
}

/*
 * Callbacks for how an accept ends: a completed Connection, a timeout, a close, or an error.
 */
package com.gallerel.corba.IT_ATLI;

public interface AcceptEventHandlerOperations
{
	void accept_complete(
   		Connection  accept_handle
    	)
	;
	void accept_timeout(
    	)
	;
	void accept_close(
    	)
	;
	void accept_error(
		IOErrorData  error
    	)
	; 

} // interface AcceptEventHandlerOperations

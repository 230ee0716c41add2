/*
 * Merges the locate-request data accessors with the ServerRequestCallback operations and adds no
 * members of its own.
 */
package com.gallerel.corba.IT_Binding;

public interface ServerLocateRequest extends ServerLocateRequestData, ServerRequestCallback
{
}

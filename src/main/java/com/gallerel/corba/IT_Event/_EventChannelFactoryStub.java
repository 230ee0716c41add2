/*
 * Acts as the client-side proxy for the event channel factory interface: each operation either
 * sends a request to a remote object or, when the object is in the same process, calls the servant
 * directly. Every method runs the same loop. The remote branch writes the arguments, invokes, then
 * reads the return value before any out values. A RemarshalException or a null servant starts the
 * loop over. Declared user exceptions are rebuilt from the reply, and any other user exception
 * becomes CORBA UNKNOWN.
 */
package com.gallerel.corba.IT_Event;

import org.omg.CORBA.portable.ObjectImpl;

public class _EventChannelFactoryStub
		extends
			ObjectImpl
		implements
			EventChannelFactory {

	/**
	 * Resolved once when the class loads and passed to _servant_preinvoke as the type the local
	 * servant must support; if the class is missing, loadClass fails with NoClassDefFoundError.
	 */
	public static final Class _opsClass = loadClass("com.gallerel.corba.IT_Event.EventChannelFactoryOperations");

	/**
	 * Returns the shared static array itself, not a copy, so callers must not modify it.
	 */
	public String[] _ids() {
		return _interfaces;
	}

	/**
	 * Repository ID that the ORB matches when checking which interface this stub supports.
	 */
	public static final java.lang.String[] _interfaces = {"IDL:iona.com/IT_Event/EventChannelFactory:1.0"};

	/**
	 * Wraps the checked ClassNotFoundException in an Error because it is called from a static
	 * field initializer, where a checked exception cannot be thrown.
	 */
	static Class loadClass(String cls) {
		try {
			return Class.forName(cls);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	// IDL operations
	public org.omg.CosEventChannelAdmin.EventChannel create_channel(String channel_name, org.omg.CORBA.IntHolder channel_id)
			throws ChannelAlreadyExists {
		// Each pass calls _is_local again, so a retry may take the other branch.
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				try {
					// true asks for a reply; arguments are then written to the stream in IDL
					// parameter order.
					_output = this._request("create_channel", true);
					_output.write_string(channel_name);

					_input = this._invoke(_output);

					org.omg.CosEventChannelAdmin.EventChannel _result;
					_result = org.omg.CosEventChannelAdmin.EventChannelHelper
							.read(_input);
					// The out value follows the return value in the reply, so it must be read
					// second; swapping the reads would misparse the stream.
					channel_id.value = ChannelIDHelper.read(_input);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					// The ORB wants the request rebuilt and sent again, for example after a
					// location forward, so the loop starts over with fresh streams.
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					// Only ChannelAlreadyExists is declared, so its repository ID is the only one
					// rebuilt as a typed exception.
					if (_exception_id
							.equals(ChannelAlreadyExistsHelper.id())) {
						throw ChannelAlreadyExistsHelper.read(_exception
								.getInputStream());
					} else {
						// An undeclared ID cannot be thrown as a checked exception here, so it
						// surfaces as a system exception carrying the ID.
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception;" + _exception_id);
					}
				} finally {
					// Runs on every exit, including continue, so the reply is released before any
					// retry.
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"create_channel", _opsClass);
				// A null result means the servant cannot be used in-process for this call, so the
				// loop asks again.
				if (_so == null) {
					continue;
				}
				EventChannelFactoryOperations _self = (EventChannelFactoryOperations) _so.servant;
				try {
					// The holder goes straight to the servant, which sets channel_id itself;
					// nothing is marshalled.
					return _self.create_channel(channel_name, channel_id);
				} finally {
					// Pairs with the successful preinvoke even when the servant throws.
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Same flow as create_channel, but the only declared user exception is ChannelNotFound.
	 */
	public org.omg.CosEventChannelAdmin.EventChannel find_channel(String channel_name, org.omg.CORBA.IntHolder channel_id)
			throws ChannelNotFound {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				try {
					_output = this._request("find_channel", true);
					_output.write_string(channel_name);

					_input = this._invoke(_output);

					org.omg.CosEventChannelAdmin.EventChannel _result;
					_result = org.omg.CosEventChannelAdmin.EventChannelHelper
							.read(_input);
					channel_id.value = ChannelIDHelper.read(_input);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					if (_exception_id
							.equals(ChannelNotFoundHelper.id())) {
						throw ChannelNotFoundHelper.read(_exception
								.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception;" + _exception_id);
					}
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"find_channel", _opsClass);
				if (_so == null) {
					continue;
				}
				EventChannelFactoryOperations _self = (EventChannelFactoryOperations) _so.servant;
				try {
					return _self.find_channel(channel_name, channel_id);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Reverse lookup: the id goes in and the name comes back through the StringHolder.
	 */
	public org.omg.CosEventChannelAdmin.EventChannel find_channel_by_id(int channel_id, org.omg.CORBA.StringHolder channel_name)
			throws ChannelNotFound {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				try {
					_output = this._request("find_channel_by_id", true);
					// Written through the ChannelID helper rather than as a bare int, so it is
					// marshalled as that IDL alias.
					ChannelIDHelper.write(_output, channel_id);

					_input = this._invoke(_output);

					org.omg.CosEventChannelAdmin.EventChannel _result;
					_result = org.omg.CosEventChannelAdmin.EventChannelHelper
							.read(_input);
					// The name is read after the channel reference, matching the reply's order.
					channel_name.value = _input.read_string();
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					if (_exception_id
							.equals(ChannelNotFoundHelper.id())) {
						throw ChannelNotFoundHelper.read(_exception
								.getInputStream());
					} else {
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception;" + _exception_id);
					}
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"find_channel_by_id", _opsClass);
				if (_so == null) {
					continue;
				}
				EventChannelFactoryOperations _self = (EventChannelFactoryOperations) _so.servant;
				try {
					return _self.find_channel_by_id(channel_id, channel_name);
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	/**
	 * Declares no user exceptions, so every ApplicationException ends as UNKNOWN.
	 */
	public EventChannelInfo[] list_channels() {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				try {
					_output = this._request("list_channels", true);

					_input = this._invoke(_output);

					EventChannelInfo[] _result;
					_result = EventChannelInfoListHelper.read(_input);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					{
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected User Exception;" + _exception_id);
					}
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"list_channels", _opsClass);
				if (_so == null) {
					continue;
				}
				EventChannelFactoryOperations _self = (EventChannelFactoryOperations) _so.servant;
				try {
					return _self.list_channels();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

	// Methods for EventChannelFactory attributes.
	public com.gallerel.corba.IT_NotificationAdmin.Manager manager() {
		while (true) {
			if (!this._is_local()) {
				org.omg.CORBA.portable.InputStream _input = null;
				org.omg.CORBA.portable.OutputStream _output = null;
				try {
					// An IDL attribute read goes on the wire as the operation _get_manager, while
					// the local branch passes the plain name manager.
					_output = this._request("_get_manager", true);

					_input = this._invoke(_output);

					com.gallerel.corba.IT_NotificationAdmin.Manager _result;
					_result = com.gallerel.corba.IT_NotificationAdmin.ManagerHelper
							.read(_input);
					return _result;
				} catch (org.omg.CORBA.portable.RemarshalException _exception) {
					continue;
				} catch (org.omg.CORBA.portable.ApplicationException _exception) {
					String _exception_id = _exception.getId();
					{
						throw new org.omg.CORBA.UNKNOWN(
								"Unexpected UserException : " + _exception_id);
					}
				} finally {
					this._releaseReply(_input);
				}
			} else {
				org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke(
						"manager", _opsClass);
				if (_so == null) {
					continue;
				}
				EventChannelFactoryOperations _self = (EventChannelFactoryOperations) _so.servant;
				try {
					return _self.manager();
				} finally {
					_servant_postinvoke(_so);
				}
			}
		}
	}

}

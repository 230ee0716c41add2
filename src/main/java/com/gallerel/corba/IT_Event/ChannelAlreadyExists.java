package com.gallerel.corba.IT_Event;

/**
 * Contains a local Java representation of IDL exception,
 * ChannelAlreadyExists that is used in the operation create_channel
 * of the EventChannelFactory.
 *
 * <p>Java representations of IDL exceptions contain one public
 * variable for each member variable, a default constructor, and a
 * constructor with one parameter for each member variable.
 *
 * <p>Java representations of IDL exceptions also extend the class
 * org.omg.CORBA.UserException.
 */

public final class ChannelAlreadyExists
  extends org.omg.CORBA.UserException
{
  /**
   * The name of the channel that already exists.
   */
  public String name;
  /**
   * Constructs a default instance of the ChannelAlreadyExists
   * associated with the <code>id</code> parameter in the <code>ChannelAlreadyExistsHelper</code> helper.
   */
  public ChannelAlreadyExists ()
  {
    // Leaves name null; a null name reaching write() is handed to write_string as is.
    super(ChannelAlreadyExistsHelper.id());
  } // ctor

  /**
   * Constructs a ChannelAlreadyExists class;
   * initializes the local variable <code>name</code> to <code>s</code>;
   * associates the <code>id</code> parameter in the <code>ChannelAlreadyExistsHelper</code> helper.
   * @param s the <code>name</code> to be set.
   */
  public ChannelAlreadyExists (String s)
  {
    // The repository id is the exception message, so the helper and this class must agree on it.
    super(ChannelAlreadyExistsHelper.id());
    name = s;
  } // ctor


  /**
   * Constructs a ChannelAlreadyExists class with a reason
   * <code>r</code> appended to the <code>id</code> of the
   * <code>ChannelAlreadyExistsHelper</code> helper, and
   * initializes the variable <code>name</code> to <code>s</code>.
   * @param r the reason to be appended.
   * @param s the <code>name</code> to be set.
   */
  public ChannelAlreadyExists (String r, String s)
  {
    // The reason is appended after a space, so getMessage() still starts with the repository id.
    super(ChannelAlreadyExistsHelper.id() + " " + r);
    // The reason only changes the message; name is marshalled but the reason is not.
    name = s;
  } // ctor

} // class ChannelAlreadyExists

/*
 * Callback contract tied to one session. getSessionId identifies the session, and each handle
 * method receives a Jingle object for one kind of session, content, transport, description or
 * security action.
 */
package unnamed;

public abstract interface JingleListener
{
  public abstract String getSessionId();
  
  /**
   * The name is spelled handleContentAcept, so implementations must override exactly this name.
   */
  public abstract void handleContentAcept(Jingle paramJingle);
  
  public abstract void handleContentAdd(Jingle paramJingle);
  
  public abstract void handleContentModify(Jingle paramJingle);
  
  public abstract void handleContentReject(Jingle paramJingle);
  
  public abstract void handleContentRemove(Jingle paramJingle);
  
  public abstract void handleDescriptionInfo(Jingle paramJingle);
  
  public abstract void handleSecurityInfo(Jingle paramJingle);
  
  public abstract void handleSessionAccept(Jingle paramJingle);
  
  public abstract void handleSessionInfo(Jingle paramJingle);
  
  public abstract void handleSessionInitiate(Jingle paramJingle);
  
  public abstract void handleSessionReplace(Jingle paramJingle);
  
  public abstract void handleSessionTerminate(Jingle paramJingle);
  
  public abstract void handleTransportAccept(Jingle paramJingle);
  
  public abstract void handleTransportInfo(Jingle paramJingle);
  
  public abstract void handleTransportReject(Jingle paramJingle);
}

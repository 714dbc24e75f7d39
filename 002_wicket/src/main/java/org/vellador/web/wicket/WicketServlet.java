/*
 * Runs a given WicketApplication inside a Wicket servlet in place of one that Wicket's default
 * factory would build. newWicketFilter returns an AppWicketFilter whose application factory calls
 * getWebApplication, which in turn calls the servlet's getApplication. So the application the
 * filter receives is always the one the servlet supplies.
 */
package org.vellador.web.wicket;

import org.apache.wicket.protocol.http.IWebApplicationFactory;
import org.apache.wicket.protocol.http.WebApplication;
import org.apache.wicket.protocol.http.WicketFilter;
import org.vellador.util.Objects;

/**
 * {@link javax.servlet.Servlet} that uses {@link WicketApplication} to define the {@link WebApplication}.
 * 
 */
public abstract class WicketServlet extends org.apache.wicket.protocol.http.WicketServlet
{
  private abstract class AppWicketFilter extends WicketFilter
  {
    public abstract WebApplication getWebApplication();

    @Override
    protected IWebApplicationFactory getApplicationFactory()
    {
      return new IWebApplicationFactory()
      {
        @Override
        public WebApplication createApplication(final WicketFilter filter)
        {
          // Returns the instance from the enclosing filter without building a new one; the filter
          // argument is not used.
          return AppWicketFilter.this.getWebApplication();
        }
      };
    }

  }

  /**
   * Factory method.
   * 
   * @param app
   *          Application.
   */
  public static WicketServlet create(final WicketApplication app)
  {
    Objects.nonNull(app);

    return new WicketServlet()
    {
      @Override
      public WicketApplication getApplication()
      {
        return app;
      }
    };
  }

  /**
   * Get the application.
   * 
   * @return Application.
   */
  public abstract WicketApplication getApplication();

  /*
   * (non-Javadoc)
   * 
   * @see org.apache.wicket.protocol.http.WicketServlet#newWicketFilter()
   */
  @Override
  protected WicketFilter newWicketFilter()
  {
    return new AppWicketFilter()
    {
      @Override
      public WebApplication getWebApplication()
      {
        // Looked up on each factory call, so whatever getApplication returns at that moment is the
        // application the filter uses.
        return WicketServlet.this.getApplication();
      }
    };
  }
}

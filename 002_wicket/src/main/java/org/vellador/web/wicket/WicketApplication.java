package org.vellador.web.wicket;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.protocol.http.WebApplication;
import org.vellador.util.Objects;

/**
 * {@link WebApplication} whose configuration type is taken from its {@link Stage}.
 * 
 */
public abstract class WicketApplication extends WebApplication
{
  public static WicketApplication create(final Class<? extends WebPage> homePage)
  {
    // Without an explicit stage the application runs as DEPLOYMENT.
    return create(homePage, Stage.DEPLOYMENT);
  }

  public static WicketApplication create(final Class<? extends WebPage> homePage, final Stage stage)
  {
    // Both arguments are checked here, so the anonymous subclass never returns null from its
    // getters.
    Objects.nonNull(homePage);
    Objects.nonNull(stage);

    return new WicketApplication()
    {
      @Override
      public Class<? extends WebPage> getHomePage()
      {
        return homePage;
      }

      @Override
      public Stage getStage()
      {
        return stage;
      }
    };
  }

  /**
   * Get the class of the web page that users should see when they hit the webapp root.
   */
  public abstract Class<? extends WebPage> getHomePage();

  /**
   * Get the stage.
   */
  public abstract Stage getStage();

  /**
   * Final so the configuration type always follows getStage; "DEVELOPMENT" or "DEPLOYMENT" is
   * passed to Wicket.
   */
  @Override
  public final String getConfigurationType()
  {
    return getStage().name();
  }
}

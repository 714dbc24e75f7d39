/*
 * Runs the example Jetty server with a WicketServlet, fetches the root page and checks that the
 * markup depends on the stage. Development output keeps the "wicket:id" attributes, while the
 * one-argument create is expected to strip them. It also checks that the factory methods reject
 * null arguments with NullPointerException.
 */
package org.vellador.web.wicket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Scanner;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.junit.Test;
import org.vellador.web.wicket.example.ExampleServer;
import org.vellador.web.wicket.example.HomePage;

public class WicketServletTest
{
  /**
   * Starts a server for one request, returns the whole response body, and stops the server in
   * every case.
   */
  private static String getHome(final WicketApplication app) throws Exception
  {
    // Port 0 takes a free port, so the real port is read back from the first connector.
    final Server server = ExampleServer.start(new InetSocketAddress("127.0.0.1", 0), app);
    try
    {
      final int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
      try (InputStream in = new URL("http://127.0.0.1:" + port + "/").openStream();
          Scanner scanner = new Scanner(in, "UTF-8"))
      {
        // "\A" matches only at the start of input, so next() returns the entire body as one token.
        // An empty body would throw NoSuchElementException.
        return scanner.useDelimiter("\\A").next();
      }
    }
    finally
    {
      server.stop();
    }
  }

  @Test
  public void servletServesTheHomePageInTheApplicationsStage() throws Exception
  {
    final String development = getHome(WicketApplication.create(HomePage.class, Stage.DEVELOPMENT));
    // Passing the page as the message shows the body when an assertion fails.
    assertTrue(development, development.contains("Hello from WicketServlet"));
    assertTrue(development, development.contains("wicket:id"));

    // The one-argument create must give output without "wicket:id", like the deployment stage.
    final String deployment = getHome(WicketApplication.create(HomePage.class));
    assertTrue(deployment, deployment.contains("Hello from WicketServlet"));
    assertFalse(deployment, deployment.contains("wicket:id"));
  }

  @Test
  public void createRejectsNullArguments()
  {
    assertThrows(NullPointerException.class, () -> WicketApplication.create(null));
    assertThrows(NullPointerException.class, () -> WicketApplication.create(null, Stage.DEVELOPMENT));
    assertThrows(NullPointerException.class, () -> WicketApplication.create(HomePage.class, null));
    assertThrows(NullPointerException.class, () -> WicketServlet.create(null));
  }
}

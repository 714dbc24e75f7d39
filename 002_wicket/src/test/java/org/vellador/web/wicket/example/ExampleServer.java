package org.vellador.web.wicket.example;

import java.net.InetSocketAddress;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.vellador.web.wicket.Stage;
import org.vellador.web.wicket.WicketApplication;
import org.vellador.web.wicket.WicketServlet;

/**
 * Example: Jetty hosts a {@link WicketServlet} that serves {@link HomePage}.
 * 
 */
public final class ExampleServer
{
  /**
   * Start Jetty with the servlet at "/*".
   * 
   * @param address
   *          Address to listen on; port 0 takes a free port.
   * @param app
   *          Application that the servlet runs.
   * @return The started server.
   */
  public static Server start(final InetSocketAddress address, final WicketApplication app) throws Exception
  {
    final ServletContextHandler context = new ServletContextHandler();
    context.addServlet(new ServletHolder(WicketServlet.create(app)), "/*");

    final Server server = new Server(address);
    server.setHandler(context);
    // The port is bound here, before the server is handed back to the caller.
    server.start();
    return server;
  }

  /**
   * Serve the example at http://localhost:8080/, or at the port given as the first argument.
   */
  public static void main(final String[] args) throws Exception
  {
    final int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    // join() blocks main until the server stops, which keeps the process alive.
    start(new InetSocketAddress("localhost", port), WicketApplication.create(HomePage.class, Stage.DEPLOYMENT)).join();
  }
}

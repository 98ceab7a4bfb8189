package hu.TORNETIA.NVLWarpdriveExtensions;

/**
 * The proxy that @SidedProxy sets on the server side.
 */
public class NVLProxyServer {
}

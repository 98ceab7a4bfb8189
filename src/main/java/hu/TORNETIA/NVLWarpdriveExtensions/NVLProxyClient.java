package hu.TORNETIA.NVLWarpdriveExtensions;

/**
 * The proxy that @SidedProxy sets on the client side.
 */
public class NVLProxyClient extends NVLProxyServer {
}

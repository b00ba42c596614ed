/*
 * Shared, prebuilt Header constants for the scheme, method, content-type and te entries of a
 * request, created once when the class loads.
 */
package app.transport;

import http2.Header;

import rpc.GrpcConstants;

import stream.ByteString;

public abstract class GrpcHeaders {
    public static final Header contentTypeGrpc;
    public static final Header methodGet;
    public static final Header methodPost;
    public static final Header schemeHttp;
    public static final Header schemeHttps;
    public static final Header teTrailers;

    static {
        ByteString targetScheme = Header.targetScheme;
        schemeHttps = new Header(targetScheme, "https");
        schemeHttp = new Header(targetScheme, "http");
        ByteString targetMethod = Header.targetMethod;
        methodPost = new Header(targetMethod, "POST");
        methodGet = new Header(targetMethod, "GET");
        // The name comes from GrpcConstants.contentTypeKey, with the value application/grpc.
        contentTypeGrpc = new Header(GrpcConstants.contentTypeKey.name, "application/grpc");
        // gRPC over HTTP/2 requires te: trailers on requests.
        teTrailers = new Header("te", "trailers");
    }
}

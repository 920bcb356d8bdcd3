// Stand-in for Firebase Storage (not the real library): files kept under the folder
// "firebase-storage" in the app's files dir (the context given to FirebaseApp.initializeApp), and
// served over plain HTTP on this machine's loopback so that their download URLs are http URLs.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseStorage {

    private final File root;
    private ServerSocket server;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        return app.get(FirebaseStorage.class, () -> new FirebaseStorage(new File(app.getApplicationContext().getFilesDir(), "firebase-storage")));
    }

    /**
     * The root reference; callers reach files with child(path).
     */
    public StorageReference getReference() {
        return new StorageReference(this, root);
    }

    /**
     * The http URL of a stored file. The server starts on first use, on a port the system picks.
     */
    synchronized Uri downloadUrl(File file) throws IOException {
        if (server == null) {
            server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(this::serve, "firebase-storage");
            thread.setDaemon(true);
            thread.start();
        }
        String path = file.getPath().substring(root.getPath().length() + 1);
        return Uri.parse("http://" + server.getInetAddress().getHostAddress() + ":" + server.getLocalPort() + "/" + Uri.encode(path, "/"));
    }

    /**
     * Answers a GET of a stored path with the file's bytes and anything else with 404, one
     * connection at a time.
     */
    private void serve() {
        while (true) {
            try (Socket socket = server.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                String[] request = in.readLine().split(" ");
                // The headers are read to their end and not used.
                while (!in.readLine().isEmpty()) {
                }
                File file = new File(root, Uri.decode(request[1].substring(1)));
                boolean found = request[0].equals("GET") && file.isFile();
                byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 " + (found ? "200 OK" : "404 Not Found") + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
            } catch (IOException | RuntimeException e) {
                // A broken request ends its connection only.
            }
        }
    }
}

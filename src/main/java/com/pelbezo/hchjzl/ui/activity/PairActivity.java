/*
 * Shows a QR code holding this device's local IP and a port, then waits on a background thread for
 * a single TCP client and opens TransmissionActivity2 once it connects. The running flag, port,
 * server socket and client socket live in the shared SocketHolder singleton, so
 * startListeningForClient, stopServer and refreshQRCode coordinate only through it. A refresh
 * closes the current server socket, which ends its blocked accept, before a new listener binds the
 * same port. If the screen closes without a pairing, the cached MMKV lists are removed and the
 * server is stopped.
 */
package com.pelbezo.hchjzl.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.pelbezo.hchjzl.common.AppConstans;
import com.pelbezo.hchjzl.common.SocketHolder;
import com.pelbezo.hchjzl.databinding.ActivityPairBinding;
import com.pelbezo.hchjzl.utils.MMKVUtils;
import com.pelbezo.hchjzl.utils.NetWorkUtil;
import com.pelbezo.hchjzl.viewmodel.MainViewModel;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.ok.common.base.BaseVMActivity;
import com.ok.common.ext.ActivityExtKt;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PairActivity extends BaseVMActivity<MainViewModel, ActivityPairBinding> {

    /**
     * The "ip:port" text encoded in the QR code, written on the listener thread.
     */
    private String currentQrContent;
     /**
      * Time in milliseconds of the last refresh tap that was accepted; it drives the one-second
      * debounce.
      */
     long lastClickTime = 0;
    private boolean isRunning;
    /**
     * Set on the main thread just before finish after a client connects, so onDestroy skips
     * cleanup and leaves the socket open for the next screen.
     */
    private boolean isSuccessPair;
    @Override
    public void initView(final Bundle bundle) {
        mBinding.mIncludeTitle.headCenterTitle.setText("配对界面");
        mBinding.mIncludeTitle.headBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnRefreshQrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps within 1000 ms of the last accepted one are dropped, e.g. a tap at 1500
                // after one at 1000 is ignored; the time is updated only when a tap passes.
                if (System.currentTimeMillis() - lastClickTime < 1000) {
                    return;// 防抖动
                }
                lastClickTime = System.currentTimeMillis();
                refreshQRCode();
            }
        });
    }

    @Override
    public void initData() {
        // Listening starts once here; later restarts come only from the refresh button.
        startListeningForClient();
    }


    /**
     * 开启新的线程监听客户端是否连接
     */
    public void startListeningForClient() {
        // Each call makes its own single-thread executor, so every refresh gets a separate thread
        // that ends when its loop ends.
        ExecutorService executor = Executors.newSingleThreadExecutor();
         executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Set before binding because the accept loop below keeps going only while this
                    // flag is true.
                    SocketHolder.INSTANCE.setRunning(true);
                    SocketHolder.INSTANCE.setPort(findAvailablePort()); // 可自定义端口
                    // Binding fails if the fixed port is still held; the exception goes to the
                    // outer catch and shows the failure toast.
                    ServerSocket serverSocket = new ServerSocket(SocketHolder.INSTANCE.getPort());
                    serverSocket.setReuseAddress(true);
                    // A timeout of zero makes accept block until a client arrives or the socket is
                    // closed.
                    serverSocket.setSoTimeout(0);
                    SocketHolder.INSTANCE.setServerSocket(serverSocket);
                    String ip = NetWorkUtil.INSTANCE.getLocalIpAddress(PairActivity.this);
                    currentQrContent = ip+":"+SocketHolder.INSTANCE.getPort() ;
                    // The bitmap is built off the main thread, and only setting it on the view is
                    // posted to the main looper.
                    final Bitmap  bitmap = generateQRCode(currentQrContent);
                    //  监听主线程更新UI
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // 显示二维码并更新提示
                            mBinding.qrImage.setImageBitmap(bitmap);
                            ActivityExtKt.toast(PairActivity.this, "二维码已刷新");
                        }
                    });
                    while ( SocketHolder.INSTANCE.isRunning()) {
                        try {
                            // Blocks here; stopServer closing the socket makes this throw an
                            // IOException, handled below.
                            Socket clientSocket = serverSocket.accept(); // 等待客户端连接
                            // Stored in the holder so the next screen can reach the connected
                            // socket.
                            SocketHolder.INSTANCE.setClientSocket(clientSocket);

                            //  监听主线程更新UI
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(PairActivity.this, TransmissionActivity2.class);
                                    intent.putExtra("ip", ip);
                                    intent.putExtra("port", SocketHolder.INSTANCE.getPort());
                                    startActivity(intent);
                                    isSuccessPair = true;
                                    finish();
                                }
                            });
                            // Only the first client is accepted; leaving the loop ends this
                            // thread.
                            break;
                        } catch (IOException e) {
                            Log.e("SocketServer", "客户端连接失败: " + e.getMessage());
                            // 服务器已关闭（如刷新二维码），结束此线程
                            if (serverSocket.isClosed()) {
                                break;
                            }
                        }
                    }

                }catch (Exception e){
                    // Catches bind and setup failures, reporting them on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ActivityExtKt.toast(PairActivity.this, "二维码生成失败，请重试");
                        }
                    });
                }
            }
        });
        executor.shutdown(); // its thread ends once the listening above does

    }

    private int findAvailablePort() {
        // Returns the fixed port 8080, so every listener binds the same port and the previous one
        // must be closed first.
        return 8080;
    }

    /**
     * 生成带业务信息的二维码
     */
    private Bitmap generateQRCode(String content){
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8"); //字符编码
            // Encodes a 216 by 216 module matrix with a UTF-8 hint so non-ASCII content survives.
            BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 216, 216,
                    hints);
            BarcodeEncoder encoder = new BarcodeEncoder();
            return encoder.createBitmap(bitMatrix);
        } catch (WriterException e) {
            Log.e("QrLog","生成二维码失败: " + e.getMessage());
            // On failure returns a blank 500 by 500 bitmap so the caller still has an image to
            // set.
            return Bitmap.createBitmap(500,500, Bitmap.Config.ARGB_8888);
        }catch (Exception e){
            Log.e("QrLog","生成二维码失败: " + e.getMessage());
            return Bitmap.createBitmap(500,500, Bitmap.Config.ARGB_8888);
        }

    }

    /**
     *  重新刷新二维码：
     *   连接新的二维码需要改变点以防报错
     */
    private void refreshQRCode() {
        // 先关闭现有的服务器连接
        stopServer();
        // 重置相关标志和数据
        SocketHolder.INSTANCE.reset();
        // 重新开始监听客户端连接
        startListeningForClient();
    }


    public void stopServer() {
        try {
            if (SocketHolder.INSTANCE.getServerSocket() != null) {
                // Closing unblocks the listener's accept with an exception, letting that thread
                // exit.
                SocketHolder.INSTANCE.getServerSocket().close(); // 这会抛出 SocketException 中断 accept()
            }
            // Cleared so the listener loop does not retry after the close.
            SocketHolder.INSTANCE.setRunning(false);
            Log.d("SocketServer", "服务器已停止");
        } catch (IOException e) {
            Log.e("SocketServer", "关闭服务器失败: " + e.getMessage());
        } finally {
            // Runs even when close throws, so the holder is cleared in every case.
            SocketHolder.INSTANCE.reset(); //  清空
        }
    }

    /**
     *   清理数据
     */
    static void clearData() {
        // Removes each of the seven cached data lists stored under these keys.
        MMKVUtils.remove(AppConstans.CONTACTLISTBEAN);
        MMKVUtils.remove(AppConstans.APPINFOLISTBEAN);
        MMKVUtils.remove(AppConstans.VIDEOLISTBEAN);
        MMKVUtils.remove(AppConstans.AUDIOLISTBEAN);
        MMKVUtils.remove(AppConstans.SMSLISTBEAN);
        MMKVUtils.remove(AppConstans.ALBUMLISTBEAN);
        MMKVUtils.remove(AppConstans.CALLRECORDLISTBEAN);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup runs only without a pairing; after a pairing the socket and cached data stay for
        // TransmissionActivity2.
        if (!isSuccessPair){  //未成功配对时清理数据
            clearData();
            stopServer(); // frees the port, which the next pairing listens on
        }
    }
}

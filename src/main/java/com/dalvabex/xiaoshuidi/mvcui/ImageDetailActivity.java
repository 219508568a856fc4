/*
 * Shows a swipeable image preview: each ImgInfo url is loaded by Glide into its own
 * ScaleImageView, and the pages are placed in a ViewPager with an "n/total" counter and a save
 * button. The image list comes from the intent. At start a background runnable also turns the
 * pages of a PDF at a fixed path into JPEG files and posts that file list as message 1.
 * handleMessage uses that list only when the intent gave no list. Saving downloads the current
 * page's url through Glide, copies it into a folder under the public Pictures directory and asks
 * the media scanner to index it.
 */
package com.dalvabex.xiaoshuidi.mvcui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.support.v4.graphics.BitmapCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.dalvabex.xiaoshuidi.R;
import com.dalvabex.xiaoshuidi.bean.ImgInfo;
import com.dalvabex.xiaoshuidi.mvcui.baseui.PythonBaseActivity;
import com.dalvabex.xiaoshuidi.mvcui.hetong.HtZhengjianActivity;
import com.dalvabex.xiaoshuidi.mvcwidget.ScaleImageView;
import com.dalvabex.xiaoshuidi.utils.LogUtil;
import com.jason.mylibrary.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 类描述：图片预览
 */
public class ImageDetailActivity extends PythonBaseActivity {

    ViewPager pager;
    TextView text,tv_save;
    /**
     * Images in page order. While this is null, a message-1 file list is turned into ImgInfo
     * entries; once it is set, even to an empty list, later file lists are ignored.
     */
    ArrayList<ImgInfo> urls;

    /**
     * handle the different message
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        // Message 1 carries the List<File> of rendered PDF pages sent by the runnable.
        if (msg.what == 1) {
            List<File> files = (List<File>) msg.obj;
            // Returning early keeps intAdapter from running a second time, which would append
            // another full set of views to list.
            if (urls != null){return;}
            urls = new ArrayList<>();
           for (File file:files){
               ImgInfo imgInfo = new ImgInfo(file.getAbsolutePath());
               urls.add(imgInfo);
           }
           intAdapter();
        }
    }

    /**
     * set the default title
     */
    @Override
    public void initTitleBar() {
        // The default is put into the intent before the base method runs, so the extra is already
        // there when the title bar is set up.
        if (!getIntent().hasExtra("title")){
            getIntent().putExtra("title","相册预览");
        }
        super.initTitleBar();
    }

    /**
     * find a view from xml and init
     */
    @Override
    public void initView() {
        pager = findViewById(R.id.viewpager);
        text = findViewById(R.id.text);
        tv_save = findViewById(R.id.tv_save);
        pager.addOnPageChangeListener(pageChangeListener);
        tv_save.setOnClickListener(saveClickListener);
        this.urls = getIntent().getParcelableArrayListExtra(Key_ArrayList);
        LogUtil.log(urls);
        // Executor has no submit method, so the shared AsyncTask pool is cast to
        // ThreadPoolExecutor to get a Future back. onDestroy uses that Future to cancel the PDF
        // rendering.
        future = (Future) ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).submit(runnable);
        // With no intent list, no adapter is set yet; a PDF file list arriving later may still
        // build one.
        if (urls == null || urls.isEmpty()) {
            text.setText("0/0");
        } else {
            intAdapter();
        }
    }
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param i Position index of the new selected page.
         */
        @Override
        public void onPageSelected(int i) {
            // Positions are zero-based, so selecting index 2 of 5 pages shows "3/5".
            text.setText(String.format(Locale.CHINA,"%d/%d",i+1,pager.getAdapter().getCount()));
            // This resets the views at child indexes i-1 and i+1, when they exist, through their
            // init runnable. Every child the adapter adds is a ScaleImageView, so the cast holds.
            if (pager.getChildAt(i-1) != null){
                ((ScaleImageView) pager.getChildAt(i-1)).init.run();
            }
            if (pager.getChildAt(i+1) != null){
                ((ScaleImageView) pager.getChildAt(i+1)).init.run();
            }
        }

        /**
         * Called when the scroll state changes. Useful for discovering when the user
         * begins dragging, when a fake drag is started, when the pager is automatically
         * settling to the current page, or when it is fully stopped/idle.
         *
         * @param i One of the {@link ViewPager#SCROLL_STATE_IDLE},
         *          {@link ViewPager#SCROLL_STATE_DRAGGING} or {@link ViewPager#SCROLL_STATE_SETTLING}.
         */
        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    /**
     * Builds one ScaleImageView per url, in the same order, and starts a Glide load into each. It
     * then installs an adapter over those views and jumps to the position passed as the "obj"
     * extra.
     */
    private  void intAdapter(){
        for (int i= 0;i < urls.size(); i++){
            ImgInfo imgInfo = urls.get(i);
            ScaleImageView imageView = new ScaleImageView(this,null);
            // Transition names are looked up by page index in the other screen's static map, so
            // index i here matches index i there.
            ViewCompat.setTransitionName(imageView, HtZhengjianActivity.transtionNamesMap.get(i));
            list.add(imageView);
            Glide.with(this).load(imgInfo.url)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            // Only DrawableImageViewTarget exposes the view, so the listener can
                            // run init on the same ScaleImageView that was loaded.
                            if (target instanceof DrawableImageViewTarget){
                                ScaleImageView imageView1 = (ScaleImageView) ((DrawableImageViewTarget) target).getView();
                                // Returning false below lets the target set the drawable. Posting
                                // init defers it to a later main-thread pass, after the drawable
                                // is in place.
                                imageView1.post(imageView1.init);
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
        // The adapter never creates views. It attaches and detaches the views built above, so each
        // page keeps its loaded image.
        PagerAdapter adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ScaleImageView imageView = list.get(position);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(list.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        };
        pager.setAdapter(adapter);
        // Using the page count as the offscreen limit keeps every page attached, so pages are not
        // torn down while swiping.
        pager.setOffscreenPageLimit(adapter.getCount());
        int position = getIntent().getIntExtra("obj",0);
        pager.setCurrentItem(position);
        text.setText(String.format(Locale.CHINA,"%d/%d",position+1,pager.getAdapter().getCount()));
    }
    /**
     * Built by intAdapter and indexed by adapter position.
     */
    List<ScaleImageView> list = new ArrayList<>();

    private Future future;

    @Override
    protected void onDestroy() {
        if (future != null){
            // Passing true interrupts the rendering thread if it is still running.
            future.cancel(true);
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()){
            // When the activity is finishing, this activity's Glide requests are stopped and
            // cleared at pause rather than later.
            Glide.with(this).onDestroy();
        }
    }

    @Override
    public void doFirstRequest() {

    }

    @Override
    public void onResponseSuccess(int requestCode, byte[] data) {

    }

    /**
     * get the contentview
     *
     * @return
     */
    @Override
    public int getLayoutres() {
        return R.layout.activity_image_detail;
    }

    /**
     * Runs on a pool thread. It renders the PDF into a "test_pdfs" folder under external storage
     * and sends the resulting file list to the handler as message 1. Nothing is sent if the file
     * is absent, the API is below 21 (PdfRenderer needs 21) or any step throws.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            PdfRenderer renderer = null;
            File file = new File("/storage/emulated/0/Download/browser/安徽2014流动馆展览手册.pdf");
            if (!file.exists()){return;}
            if (Build.VERSION.SDK_INT < 21){return;}
            LogUtil.log(file.getAbsolutePath());
            try {
                ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file,ParcelFileDescriptor.MODE_READ_ONLY);
                renderer = new PdfRenderer(fileDescriptor);
                LogUtil.log(String.format(Locale.CHINA,"总页数%d",renderer.getPageCount()));
                File file1 = new File(Environment.getExternalStorageDirectory(),"test_pdfs");
                if (!file1.exists()){
                    file1.mkdir();
                }
                // Files from an earlier run are deleted first, so the folder holds only this run's
                // pages.
                File[] oldFiles = file1.listFiles();
                if (oldFiles != null){
                    for (File f:oldFiles){
                        if (f != null){f.delete();}
                    }
                }
                List<File> paths = new ArrayList<>();
                for (int i = 0; i < renderer.getPageCount();i++){
                    PdfRenderer.Page page = renderer.openPage(i);
                    File destPdfFile = new File(file1,String.format(Locale.CHINA,"%d页.jpg",i));
                        // Each bitmap matches the page's size in points, and it is filled white
                        // first. Rendering leaves unpainted areas transparent, and JPEG has no
                        // alpha channel.
                        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                    LogUtil.log(page.getWidth(),page.getHeight());
                            Canvas canvas = new Canvas(bitmap);
                            canvas.drawColor(Color.WHITE);
                            WeakReference<Bitmap> mBitmap = new WeakReference<>(bitmap);
                            page.render(mBitmap.get(), null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            FileOutputStream fileOutputStream = new FileOutputStream(destPdfFile);
                            int bytes = BitmapCompat.getAllocationByteCount(mBitmap.get());//计算bitmap 所占字节数
                            ByteBuffer dst = ByteBuffer.allocate(bytes);
                            mBitmap.get().copyPixelsToBuffer(dst);
                            ((Buffer) dst).flip();
                            FileChannel fileChannel = fileOutputStream.getChannel();//输出流
                            // The bitmap is written as JPEG at quality 100 straight to the output
                            // stream.
                            mBitmap.get().compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);//内存输出到文件
                            fileChannel.close();
                            LogUtil.log(String.format(Locale.CHINA,"第%d页",i),page.getWidth(),page.getHeight());
                    if ( !mBitmap.get().isRecycled()){
                    // Recycling each bitmap frees its pixels before the next page is drawn.
                    mBitmap.get().recycle();
                    }
                    // Only one page may be open at a time, so the page has to be closed before
                    // openPage is called again.
                    page.close();
                    paths.add(destPdfFile);
                    // The break comes after the add, so pages 0 to 11 are kept; at most 12 files
                    // are sent.
                    if (i > 10){break;}
                }
                renderer.close();
                Message.obtain(handler,1,paths).sendToTarget();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.log("文件解析失败", e);
            }
        }
    };

   View.OnClickListener saveClickListener = new View.OnClickListener() {
       @Override
       public void onClick(View v) {
           if (v.getId() == R.id.tv_save){
              // If the list is null or empty, there is no current item to save.
              if (urls == null || urls.isEmpty()){return;}
              download(urls.get(pager.getCurrentItem()).url);
           }
       }
   };
    /**
     * 下载图片
     * @param url 图片地址
     */
    public void download(String url) {
        // The download has to run off the main thread because the Glide future's get() blocks. The
        // result is the Glide download file on success, or null on any exception.
        new AsyncTask<Void, Integer, File>(){
            @Override
            protected File doInBackground(Void... params) {
                //保存大图
                File file =  null;
                try {
                    // SIZE_ORIGINAL requests the full-size source, not a resized copy.
                    file = Glide.with(ImageDetailActivity.this).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    File PICTURES_FILE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                    File file1 = new File(PICTURES_FILE,"水滴管家图集");
                    if (!file1.exists()){
                        file1.mkdirs();
                    }
                    // The millisecond timestamp gives each save a new file name, so earlier saves
                    // are not overwritten.
                    String name = System.currentTimeMillis()+".jpg";
                    File file2 = new File(file1, name);
                    FileUtil.copyFile(file.getPath(),file2.getPath());
                    // 最后通知图库更新
                    ImageDetailActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file2.getPath()))));
                }catch (Exception e){
                    LogUtil.log(e.toString());
                    file = null;
                }
                return file;
            }

            @Override
            protected void onPostExecute(File result) {
               // A null result means one of the steps above threw.
               if (result == null){
                   show("图片保存失败!");
                   return;
               }
               show("图片保存成功!");
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }


        }.execute();
    }

    @Override
    public void onResponseError(int requestCode, int errorCode, String errorEntity) {

    }
}

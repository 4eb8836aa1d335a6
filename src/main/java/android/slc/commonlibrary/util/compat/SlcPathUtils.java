/*
 * Builds the app's directory layout from a settable root and base folder. The app path is
 * root/base, with cache, db and file folders below it, and each getter creates its folder on
 * demand. The create helpers resolve child paths under those folders. The converters switch
 * between absolute paths in the file folder, paths relative to it, and file URLs.
 */
package android.slc.commonlibrary.util.compat;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * 项目路径约束(相对路径)
 */
public class SlcPathUtils {

    /**
     * 项目根目录
     */
    private static String ROOT_DIR = PathUtils.getAppDataPathExternalFirst();
    /**
     * 基本数据目录
     */
    private static String BASE_DIR = "data";

    /**
     * 设置根目录
     */
    public static void setRootDir(String rootDir) {
        // Null or empty values are rejected, but whitespace-only strings pass.
        if (StrUtil.isEmpty(rootDir)) {
            throw new RuntimeException("rootDir不能为空");
        }
        ROOT_DIR = rootDir;
    }

    /**
     * 得到根目录路径
     */
    public static String getRootDir() {
        return ROOT_DIR;
    }

    /**
     * 设置基本数据目录
     */
    public static void setBaseDir(String baseDir) {
        if (StrUtil.isEmpty(baseDir)) {
            throw new RuntimeException("baseDir不能为空");
        }
        BASE_DIR = baseDir;
    }

    /**
     * 得到基本数据目录路径
     */
    public static String getBaseDir() {
        return BASE_DIR;
    }


    /**
     * 获取项目路径
     */
    public static String getAppPath() {
        // With root "/r" and base "data" this gives "/r/data". mkdir runs on every call, so the
        // folder exists before it is returned.
        String dirPath = getRootDir() + File.separator + getBaseDir();
        FileUtil.mkdir(dirPath);
        return dirPath;
    }

    /**
     * 获取项目缓存路径
     */
    public static String getAppCachePath() {
        String dirPath = getAppPath() + File.separator + "cache";
        FileUtil.mkdir(dirPath);
        return dirPath;
    }

    /**
     * 创建项目缓存文件或文件夹
     */
    public static File createAppCacheFile(String... paths) {
        File appPath = FileUtil.file(getAppCachePath());
        // Joins the given segments under the cache folder; only that folder is created, not the
        // returned child.
        return FileUtil.file(appPath, paths);
    }

    /**
     * 获取模板路径(缓存目录下)
     */
    public static String getTemplatesPath() {
        File file = createAppCacheFile("templates");
        // Unlike the other create helpers, this one also makes the templates folder itself.
        return FileUtil.mkdir(file.getAbsolutePath()).getAbsolutePath();
    }

    /**
     * 获取项目数据库路径
     */
    public static String getAppDbPath() {
        String dirPath = getAppPath() + File.separator + "db";
        FileUtil.mkdir(dirPath);
        return dirPath;
    }

    /**
     * 创建项目数据库文件或文件夹
     */
    public static File createAppDbFile(String... paths) {
        File appPath = FileUtil.file(getAppDbPath());
        return FileUtil.file(appPath, paths);
    }

    /**
     * 获取项目文件路径
     */
    public static String getAppFilePath() {
        String dirPath = getAppPath() + File.separator + "file";
        FileUtil.mkdir(dirPath);
        return dirPath;
    }

    /**
     * 创建项目文件路径文件或文件夹
     */
    public static File createAppFileFile(String... paths) {
        File appPath = FileUtil.file(getAppFilePath());
        return FileUtil.file(appPath, paths);
    }

    /**
     * 获取项目文件路径下文件的绝对路径
     */
    public static String getAppFileFilePath(String... paths) {
        return createAppFileFile(paths).getAbsolutePath();
    }

    /**
     * 项目文件路径转换为相对路径
     */
    public static String appFile2RelativePath(String path) {
        return StrUtil.removeAll(path, getAppFilePath());
    }

    /**
     * 相对路径转换为项目文件路径
     */
    public static String relativePath2AppFile(String path) {
        String relativePath = path;
        if (!StrUtil.startWith(path, File.separator)) {
            relativePath = File.separator + path;
        }
        return getAppFilePath() + relativePath;
    }

    /**
     * 文件地址转换为url地址
     */
    public static String path2Url(File file) {
        // Produces a file: URI for the file's absolute path.
        return file.toURI().toString();
    }

    /**
     * 文件地址转换为url地址
     */
    public static String path2Url(String filePath) {
        return path2Url(FileUtil.file(filePath));
    }

}
